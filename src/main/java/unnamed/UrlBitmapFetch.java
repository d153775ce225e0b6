/*
 * Loads a bitmap from a URL and counts the latch down whether or not that worked, so a thread
 * waiting on the latch always wakes and must then check bitmap for null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/** Fetches the image at a URL into bitmap, null when that fails. */
public class UrlBitmapFetch implements Runnable {
    public final String src;
    public final CountDownLatch latch;
    /**
     * Written on the fetching thread; a countDown happens-before the await it releases returns, so
     * the waiter sees this value.
     */
    public Bitmap bitmap;

    public UrlBitmapFetch(String src, CountDownLatch latch) {
        this.src = src;
        this.latch = latch;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(src).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }
}
