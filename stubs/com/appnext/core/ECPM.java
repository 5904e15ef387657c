// Stand-in for the Appnext ad SDK's eCPM answer; it serves no real ads.
package com.appnext.core;

public class ECPM {
    private final float ecpm;

    public ECPM(float ecpm) {
        this.ecpm = ecpm;
    }

    public float getEcpm() {
        return ecpm;
    }
}
