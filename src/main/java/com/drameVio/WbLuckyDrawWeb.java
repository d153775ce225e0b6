/*
 * Keeps one shared lucky-draw web wrapper whose WbWebDraw is built from a URL held in a static
 * field. getInstance reuses the wrapper unless a different non-null URL arrives, in which case a
 * new wrapper replaces it and registers its own ad result callback. openDrawWeb starts
 * WbWebDrawActivity, which reads mUrl and calls back into getInstance.
 */
package com.drameVio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.libVigame.draw.WbWebDraw;
import com.vigame.ad.ADNative;

import java.util.HashSet;

import unnamed.DrawAdResultCallback;

public class WbLuckyDrawWeb {
    public static WbLuckyDrawWeb instance;

    public WbWebDraw mWebDraw;
    public Context mContext;
    public HashSet<String> positionSet;
    /**
     * Static, so every constructor call overwrites it, and the activity reads it as its default
     * URL.
     */
    public static String mUrl;

    public WbLuckyDrawWeb() {
    }

    public WbLuckyDrawWeb(Context context, String url) {
        mContext = context;
        mUrl = url;
        positionSet = new HashSet<>();
        if (TextUtils.isEmpty(url)) {
            mWebDraw = new WbWebDraw(mContext);
        } else {
            mWebDraw = new WbWebDraw(mContext, url);
        }

        ADNative.setAdResultCallback(new DrawAdResultCallback(this));
    }

    public static WbLuckyDrawWeb getInstance(Context context, String url) {
        if (instance == null) {
            instance = new WbLuckyDrawWeb(context, url);
        } else {
            // A null URL never replaces the instance, so getInstance(ctx, null) after
            // getInstance(ctx, "a") returns the "a" wrapper.
            if (url != null && !url.equals(mUrl)) {
                instance = new WbLuckyDrawWeb(context, url);
            }
        }
        return instance;
    }

    /**
     * 获取WB抽奖网页对象
     */
    public WbWebDraw getWebDraw() {
        if (mWebDraw == null) {
            if (mUrl != null) {
                mWebDraw = new WbWebDraw(mContext, mUrl);
            } else {
                mWebDraw = new WbWebDraw(mContext);
            }
        }
        return mWebDraw;
    }

    /**
     * 销毁WB抽奖网对象
     */
    public void onClose() {
        // Only drops the shared reference; mUrl and this object's mWebDraw are left as they are.
        instance = null;
    }

    /**
     * 跳转到web抽奖
     */
    public void openDrawWeb() {
        Intent intent = new Intent(mContext, WbWebDrawActivity.class);
        mContext.startActivity(intent);
    }


}
