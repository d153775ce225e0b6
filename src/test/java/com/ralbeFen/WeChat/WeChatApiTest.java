/*
 * Tests WeChatApi under Robolectric: init from the asset entry, the parameter server or a saved
 * file, login with token reuse, refresh, cancel and a bad code, user info, the entry activity hook
 * and the supported features. The api, activity, server and results fields and the init and
 * awaitResult helpers come from WeChatTestBase. Callbacks append to results; an answer given
 * synchronously is taken with results.remove(0), and one arriving later through awaitResult.
 * WeChatApp replies as WeChat would, through answerLogin or by answering the request intent caught
 * by awaitRequest.
 */
package com.ralbeFen.WeChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dn.tgxm.gg.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WeChatApiTest extends WeChatTestBase {

    /**
     * Runs init and a successful login and returns the login result.
     */
    private WeChatLoginResult logIn() throws Exception {
        init();
        api.login(results::add);
        WeChatApp.answerLogin(server, BaseResp.ErrCode.ERR_OK);
        return (WeChatLoginResult) awaitResult();
    }

    @Test
    public void initTakesTheAssetEntryThenTheServerAnswer() throws Exception {
        api.init(activity, results::add);
        // The asset entry answers init at once, so its result is already queued.
        assertEquals(true, results.remove(0));
        assertEquals("wx0000000000example", WeChatApi.APP_ID);
        assertEquals("replace-with-the-apps-own-appsecret", WeChatApi.APP_SECRET);
        assertTrue(api.isInited());

        // An array so the lambda can write to it; waitFor polls until the server's answer reports
        // success.
        boolean[] settled = {false};
        api.initGetWXInfo(ok -> settled[0] = ok);
        WeChatApp.waitFor(() -> settled[0]);
        // The server builds its parameters from the package name's hashCode in hex, so the appid
        // is wx and the secret is secret, each followed by that hex. The answer replaces the asset
        // values and is saved to file, and results staying empty shows init's caller is not called
        // a second time.
        String id = Integer.toHexString("com.dn.tgxm.gg".hashCode());
        assertEquals("wx" + id, api.getAppid());
        assertEquals("secret" + id, WeChatApi.APP_SECRET);
        assertTrue(api.readFromFile(activity).contains("<appid>wx" + id + "</appid>"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void initWithoutAssetEntryAsksTheParameterServer() throws Exception {
        // With vigame.package naming another game there is no asset entry, so init's answer waits
        // on the server.
        System.setProperty("vigame.package", "com.other.game");
        api.init(activity, results::add);
        assertEquals(true, awaitResult());
        assertEquals("wx" + Integer.toHexString("com.other.game".hashCode()), WeChatApi.APP_ID);
        assertTrue(api.isInited());
    }

    @Test
    public void initWithoutAssetEntryOrServerFailsUnlessParamsWereSaved() throws Exception {
        System.setProperty("vigame.package", "com.other.game");
        // With the server stopped and nothing saved, init fails and leaves the api not inited.
        server.stop();
        api.init(activity, results::add);
        assertEquals(false, awaitResult());
        assertFalse(api.isInited());

        // Once this XML is saved, the same init succeeds from it and takes wxsaved as APP_ID.
        api.saveToFile(activity, "<xml><resultCode>0</resultCode><appid>wxsaved</appid><mchid>m</mchid>"
                + "<apikey>k</apikey><appsecret>s</appsecret><notifyurl>n</notifyurl></xml>");
        api.init(activity, results::add);
        assertEquals(true, awaitResult());
        assertEquals("wxsaved", WeChatApi.APP_ID);
        assertTrue(api.isInited());
    }

    @Test
    public void loginGetsATokenAndReusesItWhileValid() throws Exception {
        WeChatLoginResult result = logIn();
        // retCode 1 is success; the map mixes token fields such as access_token, auth fields such
        // as code, and retCode.
        assertEquals(1, result.getRetCode());
        assertTrue(api.isLogined());
        assertSame(result, api.getLoginResult());
        HashMap<String, String> map = new HashMap<>();
        result.getHashMap(map);
        assertEquals("1", map.get("retCode"));
        assertTrue(map.get("access_token").startsWith("token-"));
        assertTrue(map.get("code").startsWith("code-"));

        // While the token is valid, login answers synchronously with the same object and starts no
        // activity, so WeChat is not asked again.
        api.login(results::add);
        assertSame(result, results.remove(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginRefreshesAnExpiredToken() throws Exception {
        WeChatLoginAccessTokenResult token = logIn().getWeChatLoginAccessTokenResult();
        String oldToken = token.accessToken;
        // Moving loginTimeMillis back by (expiresIn + 1) seconds in ms expires the token; for
        // expiresIn 7200 that is 7,201,000 ms.
        token.loginTimeMillis -= (token.expiresIn + 1) * 1000;
        assertFalse(api.isLogined());

        // The refresh needs no reply from WeChatApp: a new access token arrives and no activity is
        // started.
        api.login(results::add);
        WeChatLoginResult result = (WeChatLoginResult) awaitResult();
        assertEquals(1, result.getRetCode());
        assertNotEquals(oldToken, result.getWeChatLoginAccessTokenResult().accessToken);
        assertTrue(api.isLogined());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginAnswersCancelAndABadCode() throws Exception {
        init();
        api.login(results::add);
        // ERR_USER_CANCEL becomes retCode 2 with the cancel reason.
        WeChatApp.answerLogin(server, BaseResp.ErrCode.ERR_USER_CANCEL);
        WeChatLoginResult cancelled = (WeChatLoginResult) awaitResult();
        assertEquals(2, cancelled.getRetCode());
        assertEquals("授权登录取消", cancelled.getReason());

        // A SendAuth.Resp carrying a code the server never issued makes the token exchange fail:
        // retCode 0, a reason naming ERR_ERRCODE, and not logged in.
        api.login(true, results::add);
        Intent request = WeChatApp.awaitRequest();
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "not-issued";
        WeChatApp.answer(request, forged);
        WeChatLoginResult failed = (WeChatLoginResult) awaitResult();
        assertEquals(0, failed.getRetCode());
        assertEquals("登录微信失败，原因ERR_ERRCODE", failed.getReason());
        assertFalse(api.isLogined());
    }

    @Test
    public void loginFailsBeforeInitAndWithoutWeChat() throws Exception {
        // Before init, login fails synchronously with a not-yet-initialised reason.
        api.login(results::add);
        assertEquals("登录微信失败，尚未初始化完成，请稍后再试！", ((WeChatLoginResult) results.remove(0)).getReason());

        // With WeChat's package removed, login fails synchronously with retCode 0 even after init.
        shadowOf(activity.getPackageManager()).deletePackage(WeChatApp.PACKAGE);
        init();
        api.login(results::add);
        WeChatLoginResult result = (WeChatLoginResult) results.remove(0);
        assertEquals(0, result.getRetCode());
        assertEquals("微信登录授权失败，尚未安装微信！", result.getReason());
    }

    @Test
    public void updateUserInfoLogsInThenFetchesTheUser() throws Exception {
        init();
        // updateUserInfo with no earlier login performs one, so the login reply is needed before
        // the user info comes back with retCode 1 and is stored on the api.
        api.updateUserInfo(results::add);
        WeChatApp.answerLogin(server, BaseResp.ErrCode.ERR_OK);
        WeChatUserInfo userInfo = (WeChatUserInfo) awaitResult();
        assertEquals(1, userInfo.getRetCode());
        assertSame(userInfo, api.getUserInfo());
        WeChatLoginAccessTokenResult token = api.getLoginResult().getWeChatLoginAccessTokenResult();
        HashMap<String, String> map = new HashMap<>();
        userInfo.getHashMap(map);
        // The keys are openid, accesstoken without an underscore, and nickname, which the server
        // sets to "user " plus the openid.
        assertEquals(token.openid, map.get("openid"));
        assertEquals(token.accessToken, map.get("accesstoken"));
        assertEquals("user " + token.openid, map.get("nickname"));
        assertEquals("1", map.get("retCode"));
    }

    @Test
    public void entryActivityHandsIntentsToTheCallbackWhenSet() {
        // With the static callback set, WXEntryActivity hands its create context and then its new
        // intent to it, and finishes.
        WeChatActivityHandler.mWeChatActivityHandlerCallback = new WeChatActivityHandler.WeChatActivityHandlerCallback() {
            @Override
            public void onNewIntent(Intent intent) {
                results.add(intent);
            }

            @Override
            public void onCreate(Context context) {
                results.add(context);
            }
        };
        Intent later = new Intent("later");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().newIntent(later).get();
        // The context recorded is the entry activity itself, followed by the later intent.
        assertEquals(List.of(entry, later), results);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void supportsCommonLoginButNotPay() throws Exception {
        init();
        // Common login features are supported, payment is not, and the underlying IWXAPI is
        // exposed.
        assertTrue(api.isSupportCommon());
        assertFalse(api.isSupportPay());
        assertNotNull(api.getIWXAPI());
    }
}
