/* Stand-in for the Google Mobile Ads SDK (not built here: ads are a service): only the members this app calls; no ad is ever served. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner slot: every load fails with "no fill", as no ad service is reached. */
public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }

    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No ad service", "stand-in"));
    }
}
