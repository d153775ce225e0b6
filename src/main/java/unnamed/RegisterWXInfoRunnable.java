/*
 * Registers APP_ID with WeChat, marks the api registered, then tells every waiting callback that
 * the parameters succeeded.
 */
package unnamed;

import com.ralbeFen.WeChat.WeChatApi;

import java.util.ArrayList;
import java.util.List;

/** Registers the parameters that parseParam took and tells the waiting callbacks. */
public class RegisterWXInfoRunnable implements Runnable {
    public final WeChatApi api;

    public RegisterWXInfoRunnable(WeChatApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // APP_ID is read when this runs, so parseParam must have set it first.
        api.msgApi.registerApp(WeChatApi.APP_ID);
        api.mRegisted = true;
        for (WeChatApi.InitGetWXInfoCallback callback : takeWaiting(api)) {
            callback.onInitFinish(true);
        }
    }

    /** Takes the callbacks that wait for the WeChat parameters, leaving none. */
    public static List<WeChatApi.InitGetWXInfoCallback> takeWaiting(WeChatApi api) {
        synchronized (api) {
            // Copying and clearing under one lock means each callback is told once and is called
            // without the lock held. GetWXInfoThread calls this while already holding the api
            // lock, which works because Java monitors are re-entrant.
            List<WeChatApi.InitGetWXInfoCallback> callbacks =
                    new ArrayList<WeChatApi.InitGetWXInfoCallback>(api.mInitGetWXInfoCallbackList);
            api.mInitGetWXInfoCallbackList.clear();
            return callbacks;
        }
    }
}
