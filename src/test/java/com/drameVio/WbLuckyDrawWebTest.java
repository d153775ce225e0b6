/*
 * Checks the lucky-draw web flow under Robolectric: the game opens the draw, the started intent
 * becomes a WbWebDrawActivity, and its WebView is read through its shadow. setUp clears the static
 * instance and mUrl so no test sees another's draw, and pageCalls imitates the page's script by
 * calling the WbDraw JavaScript object reflectively and then draining the main looper. Covers the
 * loaded URL, the openUrl override, both ways of closing, ad result routing and instance reuse.
 */
package com.drameVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vigame.ad.ADNative;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WbLuckyDrawWebTest {
    private static final String URL = "https://draw.example.com/game";
    private Activity game;

    @Before
    public void setUp() {
        // Without this reset getInstance could return an instance or URL left by an earlier test.
        WbLuckyDrawWeb.instance = null;
        WbLuckyDrawWeb.mUrl = null;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the draw as the game does and starts the activity that it asked for. */
    private WbWebDrawActivity open() {
        WbLuckyDrawWeb.getInstance(game, URL).openDrawWeb();
        Intent started = shadowOf(game).getNextStartedActivity();
        // Fails early if openDrawWeb started anything other than WbWebDrawActivity.
        assertEquals(WbWebDrawActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WbWebDrawActivity.class, started).setup().get();
    }

    private static WebView page(Activity activity) {
        // Relies on the page being the first child of the content view.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Calls the page's JavaScript object as the draw page's script does. */
    private static void pageCalls(Activity activity, String method, Object... args) throws Exception {
        Object bridge = shadowOf(page(activity)).getJavascriptInterface("WbDraw");
        // Every public method with that name is called, overloads included; setAccessible lets the
        // call reach a bridge class that isn't public.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        // Idling the main looper runs what the bridge posted, so the effects are visible when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openDrawWebShowsTheDrawPage() {
        assertEquals(URL, shadowOf(page(open())).getLastLoadedUrl());
    }

    @Test
    public void openUrlInTheIntentReplacesThePage() {
        open();
        Intent intent = new Intent(game, WbWebDrawActivity.class)
                .setData(Uri.parse("wbdraw://open?openUrl=" + Uri.encode("https://draw.example.com/other")));
        WbWebDrawActivity activity = Robolectric.buildActivity(WbWebDrawActivity.class, intent).setup().get();
        assertEquals("https://draw.example.com/other", shadowOf(page(activity)).getLastLoadedUrl());
    }

    @Test
    public void finishBroadcastAndPageCloseEndTheActivity() throws Exception {
        WbWebDrawActivity activity = open();
        // The finish broadcast is delivered on the main looper, so it is idled before checking.
        game.sendBroadcast(new Intent("RECEIVER_ACTION_FINISH_Web"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A draw opened after the first one finished must come up live, so the close below is what
        // ends it.
        WbWebDrawActivity again = open();
        assertFalse(again.isFinishing());
        pageCalls(again, "close");
        assertTrue(again.isFinishing());
    }

    @Test
    public void adsThatThePageAskedForComeBackToIt() throws Exception {
        WbWebDrawActivity activity = open();
        // ADNative reports AD_NOT_SHOWN here; the page gets onAdResult("draw_video",AD_NOT_SHOWN)
        // and the position leaves positionSet.
        pageCalls(activity, "openAd", "draw_video");
        assertEquals("onAdResult(\"draw_video\"," + ADNative.AD_NOT_SHOWN + ")",
                shadowOf(page(activity)).getLastEvaluatedJavascript());
        assertTrue(WbLuckyDrawWeb.instance.positionSet.isEmpty());

        // A position the page never asked for is not forwarded, so the last script stays the
        // draw_video result.
        ADNative.openAd("banner");
        assertEquals("onAdResult(\"draw_video\"," + ADNative.AD_NOT_SHOWN + ")",
                shadowOf(page(activity)).getLastEvaluatedJavascript());
    }

    @Test
    public void anotherUrlGivesANewInstanceAndOnCloseDropsIt() {
        // The same URL gives the same instance and another URL a new one; onClose clears the
        // static, so the next call builds a fresh instance.
        WbLuckyDrawWeb first = WbLuckyDrawWeb.getInstance(game, URL);
        assertSame(first, WbLuckyDrawWeb.getInstance(game, URL));
        WbLuckyDrawWeb second = WbLuckyDrawWeb.getInstance(game, "https://draw.example.com/b");
        assertNotSame(first, second);
        second.onClose();
        assertNull(WbLuckyDrawWeb.instance);
        assertNotSame(second, WbLuckyDrawWeb.getInstance(game, "https://draw.example.com/b"));
    }
}
