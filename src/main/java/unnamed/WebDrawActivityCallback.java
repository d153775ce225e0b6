/*
 * Handles the draw page's requests to its activity: close finishes it, and openAd records the
 * position and shows the ad.
 */
package unnamed;

import com.drameVio.WbLuckyDrawWeb;
import com.drameVio.WbWebDrawActivity;
import com.libVigame.draw.WbWebDraw;
import com.vigame.ad.ADNative;

/** The draw page's requests to its activity. */
public class WebDrawActivityCallback implements WbWebDraw.WebDrawCallback {
    public final WbWebDrawActivity activity;

    public WebDrawActivityCallback(WbWebDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void openAd(String position) {
        // The position is recorded before openAd, so DrawAdResultCallback forwards its result;
        // passing the stored mUrl makes getInstance return the current instance rather than
        // building a new one.
        WbLuckyDrawWeb.getInstance(activity, WbLuckyDrawWeb.mUrl).positionSet.add(position);
        ADNative.openAd(position);
    }
}
