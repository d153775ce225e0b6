/*
 * Full-screen activity that hosts the web draw. It picks a URL, gets the WbWebDraw from the shared
 * WbLuckyDrawWeb and opens it into itself, then starts the Vigame loader and core. Because the
 * back key is ignored, it closes itself when it receives the "RECEIVER_ACTION_FINISH_Web"
 * broadcast.
 */
package com.drameVio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.libVigame.VigameLoader;
import com.vigame.CoreNative;

import unnamed.WebDrawActivityCallback;

public class WbWebDrawActivity extends Activity {
    public FinishReceiver mRecevier;

    public int width;
    public int height;

    /**
     * Rounds to the nearest pixel: at density 2.0, 10 dp gives 10*2+0.5=20.5, and the cast
     * truncates it to 20.
     */
    private int dip2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("RECEIVER_ACTION_FINISH_Web".equals(action)) {
                WbWebDrawActivity.this.finish();
            }
        }
    }

    private void registerFinishRecever() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVER_ACTION_FINISH_Web");
        registerReceiver(mRecevier, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set on the window attributes before super.onCreate: it hides the navigation bar in
        // sticky immersive mode.
        getWindow().getAttributes().systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        mRecevier = new FinishReceiver();
        registerFinishRecever();
        // An "openUrl" query parameter on the launch URI overrides the stored URL; a missing or
        // empty one keeps mUrl.
        String url = WbLuckyDrawWeb.mUrl;
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String openUrl = uri.getQueryParameter("openUrl");
            if (!TextUtils.isEmpty(openUrl)) {
                url = openUrl;
            }
        }

        // A URL that differs from mUrl makes getInstance build a new wrapper with this activity as
        // its context.
        WbLuckyDrawWeb.getInstance(this, url).getWebDraw().openWebDraw(this,new WebDrawActivityCallback(this));

        VigameLoader.activityOnCreate(this);
        VigameLoader.setCurrentActivity(this);
        CoreNative.init();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        if (mRecevier != null) {
            unregisterReceiver(mRecevier);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        VigameLoader.activityOnPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VigameLoader.activityOnResume(this);
    }

    /**
     * The empty body swallows the back key, so the activity ends only through the finish broadcast
     * or through code holding this activity.
     */
    @Override
    public void onBackPressed() {
    }
}
