/*
 * Posts to the parameter server on its own thread; a non-empty answer that parseParam accepts is
 * saved to file, and otherwise, unless loadLocal is set, the waiting callbacks are told of
 * failure.
 */
package unnamed;

import com.libVigame.base.HttpUtil;
import com.ralbeFen.WeChat.WeChatApi;

import java.util.List;

/** Posts the app's data to the parameter server; a good answer is taken and saved. */
public class GetWXInfoThread extends Thread {
    public static final String PARAM_URL = "https://wxparam.example.com/getwxinfo";

    public final WeChatApi api;
    public final String postData;
    public final boolean loadLocal;

    public GetWXInfoThread(WeChatApi api, String postData, boolean loadLocal) {
        this.api = api;
        this.postData = postData;
        this.loadLocal = loadLocal;
    }

    @Override
    public void run() {
        String answer = HttpUtil.post(PARAM_URL, postData);
        if (answer != null && answer.length() > 0 && api.parseParam(answer)) {
            api.saveToFile(api.mActivity, answer);
        } else if (!loadLocal) {
            final List<WeChatApi.InitGetWXInfoCallback> callbacks;
            // mGetWXInfo is reset and the waiting list emptied under the api lock, so a callback
            // added at the same time is either in this batch or waits for a later fetch.
            synchronized (api) {
                api.mGetWXInfo = 0;
                callbacks = RegisterWXInfoRunnable.takeWaiting(api);
            }
            // Callbacks run on the UI thread, outside the lock.
            api.mActivity.runOnUiThread(() -> {
                for (WeChatApi.InitGetWXInfoCallback callback : callbacks) {
                    callback.onInitFinish(false);
                }
            });
        }
    }
}
