/*
 * Shares a WeChat mini program: installs the callback as the api's share callback, builds a
 * WXMiniProgramObject and sends it with the title, description and bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ralbeFen.WeChat.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class ShareMiniProgramRunnable implements Runnable {
    public final WeChatApi api;
    public final WeChatApi.ShareCallback callback;
    public final String orgId;
    public final String page;
    public final String description;
    public final String title;
    public final String path;
    public final int scene;
    public final Bitmap bitmap;

    /**
     * page and path are both Strings and sit apart in this list, so swapping them compiles; page
     * becomes the web fallback URL and path the path inside the mini program.
     */
    public ShareMiniProgramRunnable(WeChatApi api, WeChatApi.ShareCallback callback, String orgId, String page, String description,
              String title, String path, int scene, Bitmap bitmap) {
        this.api = api;
        this.callback = callback;
        this.orgId = orgId;
        this.page = page;
        this.description = description;
        this.title = title;
        this.path = path;
        this.scene = scene;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Replaces any earlier share callback, so only the latest share's callback is held when
        // WeChat answers.
        api.mShareCallback = callback;
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = page; // shown by WeChat versions without mini programs
        // orgId is set as the mini program's userName.
        miniProgram.userName = orgId;
        miniProgram.path = path;
        api.sendMessageToWX(title, description, scene, bitmap, miniProgram);
    }
}
