/*
 * Shares plain text: installs the callback, then sends a WXTextObject with no title or bitmap.
 */
package unnamed;

import com.ralbeFen.WeChat.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class ShareTextRunnable implements Runnable {
    public final WeChatApi api;
    public final WeChatApi.ShareCallback callback;
    public final String description;
    public final String text;
    public final int scene;

    /**
     * text is the shared content and description only the message's description; both are Strings,
     * so swapping them compiles.
     */
    public ShareTextRunnable(WeChatApi api, WeChatApi.ShareCallback callback, String description, String text, int scene) {
        this.api = api;
        this.callback = callback;
        this.description = description;
        this.text = text;
        this.scene = scene;
    }

    @Override
    public void run() {
        api.mShareCallback = callback;
        // Passing null for title and bitmap is what separates a text share from the other shares.
        api.sendMessageToWX(null, description, scene, null, new WXTextObject(text));
    }
}
