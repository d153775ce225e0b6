/*
 * Shares a link: installs the callback, then sends a WXWebpageObject built from webPageUrl with
 * the title, description and bitmap around it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ralbeFen.WeChat.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareWebpageRunnable implements Runnable {
    public final WeChatApi api;
    public final WeChatApi.ShareCallback callback;
    public final String description;
    public final String webPageUrl;
    public final String title;
    public final int scene;
    public final Bitmap bitmap;

    /**
     * description comes before webPageUrl and both are Strings, so swapping them compiles and
     * shares the description as the link.
     */
    public ShareWebpageRunnable(WeChatApi api, WeChatApi.ShareCallback callback, String description, String webPageUrl,
              String title, int scene, Bitmap bitmap) {
        this.api = api;
        this.callback = callback;
        this.description = description;
        this.webPageUrl = webPageUrl;
        this.title = title;
        this.scene = scene;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Replaces any earlier share callback, so only the latest share's callback is held when
        // WeChat answers.
        api.mShareCallback = callback;
        api.sendMessageToWX(title, description, scene, bitmap, new WXWebpageObject(webPageUrl));
    }
}
