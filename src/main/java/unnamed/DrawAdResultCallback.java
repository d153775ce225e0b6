/*
 * Passes ad results back to the draw page only for positions the page itself asked for.
 */
package unnamed;

import com.drameVio.WbLuckyDrawWeb;
import com.vigame.ad.ADNative;

/** Hands the results of the ads that the draw page asked for back to the page. */
public class DrawAdResultCallback implements ADNative.AdResultCallback {
    public final WbLuckyDrawWeb luckyDrawWeb;

    public DrawAdResultCallback(WbLuckyDrawWeb luckyDrawWeb) {
        this.luckyDrawWeb = luckyDrawWeb;
    }

    @Override
    public void onResult(String position, int result) {
        // remove returns true once per recorded position, so a repeat result or one for a position
        // the page never asked for is not forwarded.
        if (luckyDrawWeb.positionSet.remove(position)) {
            luckyDrawWeb.getWebDraw().onAdResult(position, result);
        }
    }
}
