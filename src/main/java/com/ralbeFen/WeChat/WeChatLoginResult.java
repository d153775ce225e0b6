/*
 * Login result that joins a WeChat auth result and an access-token result. Both are created with
 * the object, so the getters return non-null unless the fields are reassigned.
 */
package com.ralbeFen.WeChat;

import com.ralbeFen.SocialLoginResult;

import java.util.HashMap;

public class WeChatLoginResult extends SocialLoginResult {

    public WeChatLoginAuthResult weChatLoginAuthResult = new WeChatLoginAuthResult();

    public WeChatLoginAccessTokenResult weChatLoginAccessTokenResult = new WeChatLoginAccessTokenResult();

    public WeChatLoginAccessTokenResult getWeChatLoginAccessTokenResult() {
        return weChatLoginAccessTokenResult;
    }

    public WeChatLoginAuthResult getWeChatLoginAuthResult() {
        return weChatLoginAuthResult;
    }


    @Override
    public void getHashMap(HashMap<String, String> map) {
        weChatLoginAuthResult.getHashMap(map);
        weChatLoginAccessTokenResult.getHashMap(map);
        super.getHashMap(map);
    }

}
