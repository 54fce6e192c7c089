package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.galrorix.mynotes.activities.AddNotes;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded ad in interstitialAd. A failed load clears it, so no older ad stays behind.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AddNotes activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("ContentValues", adError.getMessage());
        // A null interstitialAd means no interstitial is available.
        this.activity.interstitialAd = null;
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(adError.getDomain());
        sb.append(", code: ");
        sb.append(adError.getCode());
        sb.append(", message: ");
        sb.append(adError.getMessage());
        Toast.makeText(this.activity, "onAdFailedToLoad() with error " + sb, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }

    public InterstitialLoadCallback(AddNotes addNotes) {
        this.activity = addNotes;
    }
}
