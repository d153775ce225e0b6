package unnamed;

import com.ralbeFen.WeChat.WeChatApi;

import java.util.ArrayList;
import java.util.List;

/** Registers the parameters that parseParam took and tells the waiting callbacks. */
public class La implements Runnable {
    public final WeChatApi api;

    public La(WeChatApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.msgApi.registerApp(WeChatApi.APP_ID);
        api.mRegisted = true;
        List<WeChatApi.InitGetWXInfoCallback> callbacks;
        synchronized (api) {
            callbacks = new ArrayList<WeChatApi.InitGetWXInfoCallback>(api.mInitGetWXInfoCallbackList);
            api.mInitGetWXInfoCallbackList.clear();
        }
        for (WeChatApi.InitGetWXInfoCallback callback : callbacks) {
            callback.onInitFinish(true);
        }
    }
}
