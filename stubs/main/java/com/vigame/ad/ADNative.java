// Stand-in for the game platform's ad service (com.vigame.ad.ADNative), which is not rebuilt: it has
// no ad network, so each ad request is answered at once through the result callback as not shown.
package com.vigame.ad;

public class ADNative {
    public static final int AD_NOT_SHOWN = 0;

    public interface AdResultCallback {
        void onResult(String position, int result);
    }

    private static AdResultCallback adResultCallback;

    public static void setAdResultCallback(AdResultCallback callback) {
        adResultCallback = callback;
    }

    public static void openAd(String position) {
        if (adResultCallback != null) {
            adResultCallback.onResult(position, AD_NOT_SHOWN);
        }
    }
}
