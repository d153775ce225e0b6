/*
 * Before each test this starts the HTTP server, registers the WeChat package and builds a fresh
 * WeChatApi on a new Robolectric activity. Subclasses call init() when they need an initialised
 * api.
 */
package com.ralbeFen.WeChat;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.WeChatApp;
import standin.WeChatServer;

/** A fresh WeChatApi beside the WeChat app and server stand-ins; callbacks' answers land in results. */
public abstract class WeChatTestBase {
    protected WeChatServer server;
    protected Activity activity;
    protected WeChatApi api;
    protected final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = WeChatServer.start();
        WeChatApp.install();
        // These statics outlive a test in the same JVM, so each is reset before getInstance builds
        // the api below.
        WeChatApi.mInstance = null;
        WeChatApi.APP_ID = "";
        WeChatApi.APP_SECRET = "";
        WeChatActivityHandler.mWeChatActivityHandlerCallback = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = WeChatApi.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any package name a test set for Utils.get_package_name.
        System.clearProperty("vigame.package");
    }

    protected Object awaitResult() throws InterruptedException {
        WeChatApp.waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    /** Inits from the assets and waits for the parameter server's answer to be taken. */
    protected void init() throws InterruptedException {
        api.init(activity, results::add);
        if (!Boolean.TRUE.equals(awaitResult())) {
            throw new AssertionError("init failed");
        }
        boolean[] settled = {false};
        api.initGetWXInfo(ok -> settled[0] = true);
        WeChatApp.waitFor(() -> settled[0]);
    }
}
