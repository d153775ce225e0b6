/*
 * Parses WeChat's JSON answer to a token request into public fields and records how that went in
 * localRetCode, which is separate from the inherited retCode.
 */
package com.ralbeFen.WeChat;

import com.ralbeFen.SocialLoginResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatLoginAccessTokenResult extends SocialLoginResult {

    /**
     * parseFrom never sets ERR_HTTP; ERR_JSON marks unreadable or incomplete JSON and ERR_ERRCODE
     * an answer carrying errcode.
     */
    public enum LocalRetCode {
        ERR_OK, ERR_HTTP, ERR_JSON, ERR_ERRCODE
    }

    public LocalRetCode localRetCode = LocalRetCode.ERR_OK;

    public String accessToken;
    public String refreshToken;
    public String openid;
    public String scope;
    public String unionid;
    /**
     * Seconds, measured from loginTimeMillis; WeChatApiTest expires a token by moving
     * loginTimeMillis back (expiresIn + 1) * 1000 ms, so expiresIn 7200 means 7,201,000 ms.
     */
    public long expiresIn;
    public long loginTimeMillis;

    public int errcode;
    public String errmsg;

    /** Reads WeChat's answer to an access or refresh token request. */
    public void parseFrom(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // An errcode answer returns early and leaves the token fields of this object as they
            // were.
            if (json.has("errcode")) {
                errcode = json.getInt("errcode");
                errmsg = json.optString("errmsg");
                localRetCode = LocalRetCode.ERR_ERRCODE;
                return;
            }
            // A missing access_token, expires_in, refresh_token or openid throws JSONException and
            // gives ERR_JSON, keeping whatever fields were set before the throw.
            accessToken = json.getString("access_token");
            expiresIn = json.getLong("expires_in");
            refreshToken = json.getString("refresh_token");
            openid = json.getString("openid");
            scope = json.optString("scope");
            // Falls back to the current value, so an answer without unionid keeps an earlier one.
            unionid = json.optString("unionid", unionid);
            // Expiry is counted from parse time, not from when WeChat issued the token.
            loginTimeMillis = System.currentTimeMillis();
            localRetCode = LocalRetCode.ERR_OK;
        } catch (JSONException e) {
            localRetCode = LocalRetCode.ERR_JSON;
        }
    }

    /**
     * Writes only token fields, not retCode or reason; expires_in stays in seconds.
     */
    @Override
    public void getHashMap(HashMap<String, String> map) {
        map.put("access_token", accessToken);
        map.put("refresh_token", refreshToken);
        map.put("openid", openid);
        map.put("scope", scope);
        map.put("unionid", unionid);
        map.put("expires_in", String.valueOf(expiresIn));
    }
}
