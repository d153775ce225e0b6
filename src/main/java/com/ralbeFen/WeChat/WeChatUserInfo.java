/*
 * WeChat user profile filled from a JSON reply by parse, with the access token supplied separately
 * through setToken. getHashMap writes the base class fields first, then this class's fields as
 * string entries.
 */
package com.ralbeFen.WeChat;

import com.ralbeFen.SocialUserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatUserInfo extends SocialUserInfo {

    public String openid;
    public String nickname;

    public String province;
    public String city;
    public String country;

    public String headimgUrl;
    public String unionid;

    public String accesstoken;

    public int sex;


    public void getHashMap(HashMap<String, String> map) {
        super.getHashMap(map);

        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        map.put("headimgUrl", headimgUrl);
        map.put("unionid", unionid);
        // sex is an int, so a profile that was never parsed writes "0".
        map.put("sex", String.valueOf(sex));
        map.put("accesstoken", accesstoken);
    }

    public boolean parse(String jsonString) {
        if (jsonString != null && jsonString.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Only "openid" is checked; every other key read here must also exist, or a
                // JSONException ends parsing with false while fields already assigned keep their
                // new values.
                if (jsonObject.has("openid")) {
                    openid = jsonObject.getString("openid");
                    nickname = jsonObject.getString("nickname");
                    sex = jsonObject.getInt("sex");
                    city = jsonObject.getString("city");
                    province = jsonObject.getString("province");
                    country = jsonObject.getString("country");
                    // The JSON key is lowercase "headimgurl", while the field is headimgUrl.
                    headimgUrl = jsonObject.getString("headimgurl");
                    unionid = jsonObject.getString("unionid");
                    // Success is recorded as code 1 with the reason text before returning true.
                    setRetCode(1);
                    setReason("获取用户信息成功");
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setToken(String token) {
        accesstoken = token;
    }

}
