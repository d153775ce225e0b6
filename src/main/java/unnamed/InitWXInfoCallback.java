/*
 * Marks the api inited when the parameters arrived, and passes the outcome to init's caller only
 * when result is false.
 */
package unnamed;

import com.ralbeFen.WeChat.WeChatApi;

/** Ends init once the WeChat parameters are known; the caller hears it only when the assets gave none. */
public class InitWXInfoCallback implements WeChatApi.InitGetWXInfoCallback {
    public final WeChatApi api;
    /**
     * True when init already answered its caller; WeChatApiTest shows results staying empty after
     * the later server answer, so the caller is not told twice.
     */
    public final boolean result;
    public final WeChatApi.InitCallback callback;

    public InitWXInfoCallback(WeChatApi api, boolean result, WeChatApi.InitCallback callback) {
        this.api = api;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onInitFinish(boolean ok) {
        if (ok) {
            api.mIsInited = true;
        }
        if (!result && callback != null) {
            callback.onInitFinish(ok);
        }
    }
}
