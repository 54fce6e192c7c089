/* Stand-in for the Google Mobile Ads SDK (not built here: ads are a service): only the members this app calls; no ad is ever served. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
}
