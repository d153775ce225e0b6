/*
 * Holds the fields of WeChat's authorisation answer, and getHashMap writes just those five under
 * their own names without retCode or reason; null fields go in as null values.
 */
package com.ralbeFen.WeChat;

import com.ralbeFen.SocialLoginResult;

import java.util.HashMap;

public class WeChatLoginAuthResult extends SocialLoginResult {

    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;

    @Override
    public void getHashMap(HashMap<String, String> map) {
        map.put("code", code);
        map.put("state", state);
        map.put("url", url);
        map.put("lang", lang);
        map.put("country", country);
    }
}
