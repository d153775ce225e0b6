// Stand-in for the game platform's native core (com.vigame.CoreNative), a native library that is
// not here: init has nothing to start.
package com.vigame;

public class CoreNative {
    public static void init() {
    }
}
