// Stand-in for the game platform's device and project info (com.google.extra.platform.Utils),
// which is not served. The ids that the platform's own configuration gives are read from the
// system properties "vigame.<name>" (empty when unset); the package is the running app's unless
// "vigame.package" names another.
package com.google.extra.platform;

import android.app.ActivityThread;

public class Utils {

    private static String setting(String name) {
        return System.getProperty("vigame." + name, "");
    }

    public static String get_prjid() {
        return setting("prjid");
    }

    public static String get_lsn() {
        return setting("lsn");
    }

    public static String get_imsi() {
        return setting("imsi");
    }

    public static String get_mmid() {
        return setting("mmid");
    }

    public static String get_appid() {
        return setting("appid");
    }

    public static String get_imei() {
        return setting("imei");
    }

    public static String get_package_name() {
        String name = setting("package");
        return name.isEmpty() ? ActivityThread.currentApplication().getPackageName() : name;
    }
}
