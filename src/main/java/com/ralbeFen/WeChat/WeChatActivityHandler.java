/*
 * Routes a WeChat callback activity's intents to the static override callback when one is set.
 * Otherwise it passes them to the SDK's handleIntent with a new WeChatEventHandler.
 */
package com.ralbeFen.WeChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatActivityHandler {

    public IWXAPI api;

    static public WeChatActivityHandlerCallback mWeChatActivityHandlerCallback;

    public void onCreate(Context context) {
        // context must be an Activity, since its launch intent is read through a cast.
        if (mWeChatActivityHandlerCallback == null) {
            api = WXAPIFactory.createWXAPI(context, WeChatApi.APP_ID);
            api.handleIntent(((Activity) context).getIntent(), new WeChatEventHandler());
        } else {
            mWeChatActivityHandlerCallback.onCreate(context);
        }

    }

    public void onNewIntent(Intent intent) {
        // api is created only in onCreate's default branch, so this path relies on onCreate having
        // run with no callback set.
        if (mWeChatActivityHandlerCallback == null) {
            api.handleIntent(intent, new WeChatEventHandler());
        } else {
            mWeChatActivityHandlerCallback.onNewIntent(intent);
        }

    }

    public interface WeChatActivityHandlerCallback {
        public void onNewIntent(Intent intent);

        public void onCreate(Context context);
    }

}
