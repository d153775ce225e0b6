package unnamed;

import android.graphics.BitmapFactory;

import com.ralbeFen.WeChat.BitmapUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/** Fetches the image at a URL into BitmapUtil.urlBitmap, null when that fails. */
public class Ha implements Runnable {
    public final String src;
    public final CountDownLatch latch;

    public Ha(String src, CountDownLatch latch) {
        this.src = src;
        this.latch = latch;
    }

    @Override
    public void run() {
        BitmapUtil.urlBitmap = null;
        try (InputStream in = new URL(src).openStream()) {
            BitmapUtil.urlBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }
}
