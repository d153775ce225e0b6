/*
 * Drives the WeChat module through init, login, a text share, a user-info fetch and the lucky-draw
 * page in one Robolectric run, printing each result. Every WeChatApi call gets answers::add as its
 * callback, and next() blocks until something is queued there and then takes the oldest entry, so
 * each step reads the answer its own call produced. Login and share answer only after WeChatApp
 * replies to the request the module sent, so that reply has to come before next() is called.
 */
package com.dn.tgxm.gg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drameVio.WbLuckyDrawWeb;
import com.drameVio.WbWebDrawActivity;
import com.ralbeFen.WeChat.WeChatApi;
import com.ralbeFen.WeChat.WeChatLoginResult;
import com.ralbeFen.WeChat.WeChatShareResult;
import com.ralbeFen.WeChat.WeChatUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WeChatApp;
import standin.WeChatServer;

/**
 * The example: plays the game's and the host's part around the WeChat module under Robolectric,
 * with the WeChat app and server stand-ins, and prints what each call returned. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatExample {
    /**
     * Results from every callback in arrival order; next() consumes them from the front.
     */
    private final List<Object> answers = new ArrayList<>();

    private Object next() throws InterruptedException {
        // Polls through WeChatApp.waitFor until a result is queued, then removes and returns the
        // oldest one.
        WeChatApp.waitFor(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    @Test
    public void run() throws Exception {
        // Started first and stopped at the end; WeChatApp.answerLogin is handed this server when
        // it replies to the login.
        WeChatServer server = WeChatServer.start();
        // Installed before init so the module finds WeChat present; WeChatApiTest shows login
        // failing as not installed once the package is removed.
        WeChatApp.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeChatApi api = WeChatApi.getInstance();

        // init answers through the callback, and next() takes that answer before the appid is
        // read.
        api.init(activity, answers::add);
        System.out.println("init: " + next() + ", appid " + api.getAppid());

        // login only sends a request; answerLogin replies with ERR_OK, and the login result is
        // queued only after that reply.
        api.login(answers::add);
        WeChatApp.answerLogin(server, BaseResp.ErrCode.ERR_OK);
        WeChatLoginResult login = (WeChatLoginResult) next();
        System.out.println("login: " + login.getRetCode() + " " + login.getReason()
                + ", openid " + login.getWeChatLoginAccessTokenResult().openid);

        // WXSceneSession sends to a chat; the request intent is caught by awaitRequest and
        // answered with a hand-built Resp carrying ERR_OK, which comes back as a
        // WeChatShareResult.
        api.shareText("Come and play", "an invitation", SendMessageToWX.Req.WXSceneSession, answers::add);
        Intent request = WeChatApp.awaitRequest();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        WeChatApp.answer(request, shared);
        WeChatShareResult share = (WeChatShareResult) next();
        System.out.println("share: " + share.getRetCode() + " " + share.getReason());

        // Follows the login above, and no second login reply is sent before next(); getHashMap
        // then copies the user's fields into user.
        api.updateUserInfo(answers::add);
        HashMap<String, String> user = new HashMap<>();
        ((WeChatUserInfo) next()).getHashMap(user);
        System.out.println("user info: " + user);

        // openDrawWeb only asks the game activity to start WbWebDrawActivity; Robolectric records
        // that intent, and building an activity from it is what creates the page.
        WbLuckyDrawWeb.getInstance(activity, "https://draw.example.com/lucky").openDrawWeb();
        Intent started = shadowOf(activity).getNextStartedActivity();
        WbWebDrawActivity draw = Robolectric.buildActivity(WbWebDrawActivity.class, started).setup().get();
        // The page is the first child of the content view, the same place WbLuckyDrawWebTest reads
        // it from.
        WebView page = (WebView) ((ViewGroup) draw.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("lucky draw: " + started.getComponent().getShortClassName() + " shows "
                + shadowOf(page).getLastLoadedUrl());
        server.stop();
    }
}
