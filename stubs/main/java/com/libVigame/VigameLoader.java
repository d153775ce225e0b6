// Stand-in for the game platform's loader (com.libVigame.VigameLoader), which is not served. The
// platform hands the activity life cycle to its native core, which is not here: this stand-in only
// keeps the current activity.
package com.libVigame;

import android.app.Activity;

public class VigameLoader {
    public static Activity currentActivity;

    public static void activityOnCreate(Activity activity) {
    }

    public static void activityOnPause(Activity activity) {
    }

    public static void activityOnResume(Activity activity) {
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
