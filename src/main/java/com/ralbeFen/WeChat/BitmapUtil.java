/*
 * Static helpers that load bitmaps from a file path, a raw resource or a URL, encode them as PNG
 * bytes, and shrink them until their PNG encoding fits in 32 KB. Load failures come back as a null
 * bitmap rather than an exception. The URL loader runs the download on a separate thread and waits
 * for it.
 */
package com.ralbeFen.WeChat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import unnamed.UrlBitmapFetch;

public class BitmapUtil {
    public static final String TAG = "WeChat.BitmapUtil";
    public static Bitmap urlBitmap;

    /**
     * Returns bm itself when its PNG is already within 32 KB; otherwise it returns the last scaled
     * copy.
     */
    public static Bitmap bmpCompress(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int h = bm.getHeight();
        int w = bm.getWidth();
        baos.reset();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int size = baos.toByteArray().length;
        float scale = 1.0f;

        Bitmap result = bm;

        Log.d("WXIAP", "Bitmap: width = " + bm.getWidth() + " height = " + bm.getHeight() + " length = " + size);

        // Shrink the scale step by step until the PNG fits into 32 KB
        while (baos.toByteArray().length > 32 * 1024 && scale > 0) {
            // Each pass rescales the original bm, not the previous result, by a scale that goes
            // 1.0, 0.9, 0.8 and so on, so the first pass is a full-size copy. A 400x300 bitmap at
            // 0.9 becomes 360x270. The loop stops when the PNG fits or scale is no longer
            // positive, so the result can still exceed 32 KB.
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            result = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
            baos.reset();
            result.compress(Bitmap.CompressFormat.PNG, 100, baos);
            size = baos.toByteArray().length;
            Log.d("WXIAP", "Bitmap compress: width = " + result.getWidth() + " height = " + result.getHeight() + " length = " + size);
            scale -= 0.1;
        }
        return result;
    }

    /**
     * Encodes before recycling, because a recycled bitmap can no longer be compressed; with
     * needRecycle true the caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null for a null path, a missing file, or data BitmapFactory cannot decode; the
     * stream is closed in every case.
     */
    public static Bitmap getBitmapFromPath(String filePath) {
        if (filePath == null) {
            return null;
        }
        Bitmap bitmap = null;
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fs);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Any exception while opening or decoding is swallowed and gives null.
     */
    public static Bitmap getBitmapFromResource(Resources resources, int resId) {
        Bitmap bitmap = null;
        InputStream fs = null;
        try {
            try {
                TypedValue typedValue = new TypedValue();
                fs = resources.openRawResource(resId, typedValue);
                bitmap = BitmapFactory.decodeStream(fs);
            } catch (Exception e) {

            }
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Blocks the calling thread until the latch handed to UrlBitmapFetch counts down, then returns
     * that fetch's bitmap field; if the wait is interrupted, it returns the field at once.
     */
    public static Bitmap getBitmapFromUrl(String src) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        UrlBitmapFetch fetch = new UrlBitmapFetch(src, countDownLatch);
        new Thread(fetch).start();
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return fetch.bitmap;
    }
}
