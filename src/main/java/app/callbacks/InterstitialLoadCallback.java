package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.galrorix.mynotes.activities.AddNotes;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded ad in helper. A failed load clears helper, so no older ad stays behind.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AddNotes this$0;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("ContentValues", adError.getMessage());
        // A null helper means no interstitial is available.
        this.this$0.helper = null;
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(adError.getDomain());
        sb.append(", code: ");
        sb.append(adError.getCode());
        sb.append(", message: ");
        sb.append(adError.getMessage());
        String sb2 = sb.toString();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0, "onAdFailedToLoad() with error " + sb2, 0).show();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.this$0.helper = interstitialAd;
    }

    public InterstitialLoadCallback(AddNotes addNotes) {
        this.this$0 = addNotes;
    }
}
