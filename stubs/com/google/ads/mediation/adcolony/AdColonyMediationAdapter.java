/* Stand-in for the AdColony SDK and its mediation adapter (not served by any registry): only what MainActivity calls. */
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

public class AdColonyMediationAdapter {
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
