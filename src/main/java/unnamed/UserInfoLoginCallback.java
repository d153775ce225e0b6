/*
 * Chains a user-info fetch onto a login: a successful login goes on to updateUserInfo2, and any
 * other outcome is turned into a WeChatUserInfo result.
 */
package unnamed;

import com.ralbeFen.WeChat.WeChatApi;
import com.ralbeFen.WeChat.WeChatLoginResult;
import com.ralbeFen.WeChat.WeChatUserInfo;

/** Asks for the user info once the login that it needed has ended. */
public class UserInfoLoginCallback implements WeChatApi.LoginCallback {
    public final WeChatApi api;
    public final WeChatApi.UpdateUserInfoCallback callback;

    public UserInfoLoginCallback(WeChatApi api, WeChatApi.UpdateUserInfoCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(WeChatLoginResult result) {
        // retCode 1 is success. Otherwise a new WeChatUserInfo carries the login's code and
        // reason, for example 2 with the cancel reason; with a null callback nothing is reported.
        if (result.getRetCode() == 1) {
            api.updateUserInfo2(callback);
        } else if (callback != null) {
            WeChatUserInfo userInfo = new WeChatUserInfo();
            userInfo.setRetCode(result.getRetCode());
            userInfo.setReason(result.getReason());
            callback.onResult(userInfo);
        }
    }
}
