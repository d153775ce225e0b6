// Stand-in for the game platform's lucky-draw page (com.libVigame.draw.WbWebDraw), which is not
// served: it shows the draw page of its URL in a WebView and hands the page's requests, made through
// the JavaScript object "WbDraw" (close(), openAd(position)), to the callback on the UI thread; an ad
// result goes back to the page's function onAdResult(position, result).
package com.libVigame.draw;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class WbWebDraw {
    public static final String DEFAULT_URL = "https://draw.example.com/";

    public interface WebDrawCallback {
        void onClose();

        void openAd(String position);
    }

    private final Context context;
    private final String url;
    private WebView webView;

    public WbWebDraw(Context context) {
        this(context, DEFAULT_URL);
    }

    public WbWebDraw(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void openWebDraw(final Activity activity, final WebDrawCallback callback) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                activity.runOnUiThread(callback::onClose);
            }

            @JavascriptInterface
            public void openAd(final String position) {
                activity.runOnUiThread(() -> callback.openAd(position));
            }
        }, "WbDraw");
        activity.setContentView(webView);
        webView.loadUrl(url);
    }

    public void onAdResult(String position, int result) {
        if (webView != null) {
            webView.evaluateJavascript("onAdResult(" + JSONObject.quote(position) + "," + result + ")", null);
        }
    }
}
