// Stand-in for the Appnext ad SDK's entry point; it serves no real ads, so there is nothing to set up.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
