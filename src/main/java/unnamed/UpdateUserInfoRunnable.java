/*
 * Fetches the user's info from WeChat's sns/userinfo with the stored access token and openid,
 * keeps it on the api when it parses, and reports it to the callback either way.
 */
package unnamed;

import com.libVigame.base.HttpUtil;
import com.ralbeFen.WeChat.WeChatApi;
import com.ralbeFen.WeChat.WeChatLoginAccessTokenResult;
import com.ralbeFen.WeChat.WeChatUserInfo;

/** Asks WeChat for the logged-in user's info. */
public class UpdateUserInfoRunnable implements Runnable {
    public final WeChatApi api;
    public final WeChatApi.UpdateUserInfoCallback callback;

    public UpdateUserInfoRunnable(WeChatApi api, WeChatApi.UpdateUserInfoCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Needs a completed login: mWeChatLoginResult must already hold a token.
        WeChatLoginAccessTokenResult token = api.mWeChatLoginResult.getWeChatLoginAccessTokenResult();
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                token.accessToken, token.openid);
        WeChatUserInfo userInfo = new WeChatUserInfo();
        // On success the token is attached and the info stored; on failure the info is reported
        // but not stored, its reason set to a failure message.
        if (userInfo.parse(HttpUtil.get(url))) {
            userInfo.setToken(token.accessToken);
            api.mWeChatUserInfo = userInfo;
        } else {
            userInfo.setReason("获取用户信息失败");
        }
        // Runs on whatever thread runs this runnable; there is no switch to the UI thread here.
        if (callback != null) {
            callback.onResult(userInfo);
        }
    }
}
