// Stand-in for the Appnext ad SDK's callback of the same name; it serves no real ads.
package com.appnext.core.callbacks;

import com.appnext.core.ECPM;

public interface OnECPMLoaded {
    void ecpm(ECPM ecpm);

    void error(String error);
}
