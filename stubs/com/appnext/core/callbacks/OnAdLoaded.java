// Stand-in for the Appnext ad SDK's callback of the same name; it serves no real ads.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId);
}
