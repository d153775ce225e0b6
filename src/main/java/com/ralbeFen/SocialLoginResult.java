/*
 * Result code and reason shared by the login, share and user-info results; getHashMap copies both
 * into a caller's map as strings, for example retCode 1 as "1".
 */
package com.ralbeFen;

import java.util.HashMap;

public class SocialLoginResult {

    // 1: success, 2: cancelled, 0: failed
    public int retCode = 0;
    public String reason = "";

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void getHashMap(HashMap<String, String> map) {
        map.put("retCode", String.valueOf(retCode));
        map.put("reason", reason);
    }
}
