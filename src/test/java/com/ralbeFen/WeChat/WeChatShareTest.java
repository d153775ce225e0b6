/*
 * Exercises WeChatApi's text, image, web-page and mini-program shares, its mini-program launch and
 * the BitmapUtil loaders under Robolectric, against the WeChat app and server that WeChatTestBase
 * sets up. Each share starts an activity in the WeChat package, which the test takes with
 * WeChatApp.awaitRequest, rebuilds into the SendMessageToWX request the SDK packed, and checks.
 * Where the reply matters, WeChatApp.answer sends a response back through the app's
 * WXEntryActivity, and the callback's result is read from the shared results list. JUnit 4 runs
 * the superclass @Before first, so init() here always works on the fresh api that setUp built.
 */
package com.ralbeFen.WeChat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest extends WeChatTestBase {

    @Before
    public void initApi() throws Exception {
        init();
    }

    /**
     * Rebuilds the request from the intent's extras with the SDK's own Bundle constructor, so the
     * assertions see the message as it left the API.
     */
    private WXMediaMessage sent(Intent request) {
        return new SendMessageToWX.Req(request.getExtras()).message;
    }

    /**
     * Makes a size-by-size opaque bitmap of pseudo-random pixels; OR-ing 0xff000000 forces alpha
     * to 255 whatever nextInt gives, and the fixed seed 1 gives the same pixels on every run.
     * Noise compresses poorly, so a 300-pixel image cannot fit the 32 KiB thumbnail bound by
     * chance.
     */
    private static Bitmap noise(int size) {
        Random random = new Random(1);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt();
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void textShareAnswerReachesTheCallback() throws Exception {
        // The three arrays are read by the same index: ERR_OK should come back as retCode 1,
        // ERR_USER_CANCEL as 2 and ERR_AUTH_DENIED as 0, each with the reason string at that
        // index.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        int[] retCodes = {1, 2, 0};
        String[] reasons = {"分享成功", "分享取消", "分享被拒绝"};
        for (int i = 0; i < codes.length; i++) {
            // Each round sends a different text, so a request left over from an earlier round
            // would fail the text check below.
            api.shareText("hello " + i, "greeting", SendMessageToWX.Req.WXSceneSession, results::add);
            Intent request = WeChatApp.awaitRequest();
            WXMediaMessage message = sent(request);
            assertEquals("hello " + i, ((WXTextObject) message.mediaObject).text);
            assertEquals("greeting", message.description);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            // The result is taken from results straight after answer, without waiting, so the test
            // expects the callback to run while the entry activity is being set up.
            WeChatApp.answer(request, resp);
            WeChatShareResult result = (WeChatShareResult) results.remove(0);
            assertEquals(retCodes[i], result.getRetCode());
            assertEquals(reasons[i], result.getReason());
        }
    }

    @Test
    public void imageShareCarriesAThumbUnder32K() throws Exception {
        // Only the thumbnail is held to the 32 KiB bound; the size of the full image in the
        // message is not asserted.
        api.shareImage("desc", "title", SendMessageToWX.Req.WXSceneTimeline, noise(300), results::add);
        WXMediaMessage message = sent(WeChatApp.awaitRequest());
        assertEquals("title", message.title);
        assertTrue(message.thumbData.length > 0 && message.thumbData.length <= 32 * 1024);
        assertEquals(WXMediaMessage.IMediaObject.TYPE_IMAGE, message.getType());
    }

    @Test
    public void webPageAndMiniProgramSharesCarryTheirTargets() throws Exception {
        // Scene 0 and a null thumbnail; no response is sent for this request, so only the URL the
        // SDK carried is checked.
        api.shareWebpage("desc", "https://game.example.com/page", "title", 0, null, results::add);
        assertEquals("https://game.example.com/page",
                ((WXWebpageObject) sent(WeChatApp.awaitRequest()).mediaObject).webpageUrl);

        Bitmap icon = noise(40);
        api.shareMiniProgram("gh_0123456789ab", "https://game.example.com/fallback", "desc", "title",
                "pages/index?from=share", 0, icon, results::add);
        WXMiniProgramObject miniProgram = (WXMiniProgramObject) sent(WeChatApp.awaitRequest()).mediaObject;
        assertFalse(icon.isRecycled()); // the game's own bitmap stays usable
        assertEquals("gh_0123456789ab@app", miniProgram.userName); // as the SDK sends it
        assertEquals("pages/index.html?from=share", miniProgram.path); // as the SDK sends it
        assertEquals("https://game.example.com/fallback", miniProgram.webpageUrl);
    }

    @Test
    public void shareBeforeInitIsRefused() {
        // Dropping the singleton after @Before has run init makes getInstance build an instance
        // that was never initialised. The result is then read without waiting, so the refusal must
        // reach the callback synchronously, with retCode 0 and the fixed reason.
        WeChatApi.mInstance = null;
        WeChatApi.getInstance().shareText("hello", "desc", 0, results::add);
        WeChatShareResult result = (WeChatShareResult) results.remove(0);
        assertEquals(0, result.getRetCode());
        assertEquals("微信分享失败，尚未初始化完成，请稍后再试！", result.getReason());
    }

    @Test
    public void launchMiniProgramReachesWeChat() {
        // The launch reaches WeChat as a query to its content provider, not as an activity, so the
        // test reads the path and arguments the provider recorded; subList(0, 3) leaves any
        // further arguments unchecked.
        api.launchWXMiniProgram("gh_0123456789ab", "pages/draw");
        assertEquals("/launchWXMiniprogram", WeChatApp.lastQueryPath);
        assertArrayEquals(new String[] {WeChatApi.APP_ID, "gh_0123456789ab", "pages/draw"},
                List.of(WeChatApp.lastQueryArgs).subList(0, 3).toArray());
    }

    @Test
    public void bitmapsFromUrlPathAndResource() throws Exception {
        // The local server's /headimg/ path always serves a 64-by-64 PNG; the second URL, on
        // loopback port 1, is expected to fail to connect, and the loader must give null rather
        // than throw.
        Bitmap fetched = BitmapUtil.getBitmapFromUrl(server.url() + "/headimg/o1.png");
        assertEquals(64, fetched.getWidth());
        assertNull(BitmapUtil.getBitmapFromUrl("http://127.0.0.1:1/none.png"));

        // Round-trips a 20-pixel image through bmpToByteArray, a temp file and getBitmapFromPath;
        // a path with ".missing" appended does not exist and must give null.
        File file = File.createTempFile("thumb", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(BitmapUtil.bmpToByteArray(noise(20), true));
        }
        assertEquals(20, BitmapUtil.getBitmapFromPath(file.getPath()).getHeight());
        assertNull(BitmapUtil.getBitmapFromPath(file.getPath() + ".missing"));
        // ic_menu_share is a framework drawable, so any activity's resources hold it.
        assertNotNull(BitmapUtil.getBitmapFromResource(activity.getResources(), android.R.drawable.ic_menu_share));
    }
}
