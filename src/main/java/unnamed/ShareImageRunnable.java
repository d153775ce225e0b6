/*
 * Shares a bitmap: installs the callback as the api's share callback, then sends the bitmap both
 * as the WXImageObject and as sendMessageToWX's bitmap argument.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ralbeFen.WeChat.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

public class ShareImageRunnable implements Runnable {
    public final WeChatApi api;
    public final WeChatApi.ShareCallback callback;
    public final Bitmap bitmap;
    public final String description;
    public final String title;
    public final int scene;

    public ShareImageRunnable(WeChatApi api, WeChatApi.ShareCallback callback, Bitmap bitmap, String description, String title, int scene) {
        this.api = api;
        this.callback = callback;
        this.bitmap = bitmap;
        this.description = description;
        this.title = title;
        this.scene = scene;
    }

    @Override
    public void run() {
        // Replaces any earlier share callback, so only the latest share's callback is held when
        // WeChat answers.
        api.mShareCallback = callback;
        api.sendMessageToWX(title, description, scene, bitmap, new WXImageObject(bitmap));
    }
}
