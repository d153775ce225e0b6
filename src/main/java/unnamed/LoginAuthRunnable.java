/*
 * Sends a SendAuth request with the snsapi_userinfo scope through msgApi; the answer arrives
 * later, not here.
 */
package unnamed;

import com.ralbeFen.WeChat.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** Asks WeChat for the user's authorisation; the answer comes back through WXEntryActivity. */
public class LoginAuthRunnable implements Runnable {
    public final WeChatApi api;

    public LoginAuthRunnable(WeChatApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The send time in epoch milliseconds makes each request's state different, for example
        // wechat_login_ followed by the current millis.
        req.state = "wechat_login_" + System.currentTimeMillis();
        api.msgApi.sendReq(req);
    }
}
