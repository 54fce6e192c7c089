/*
 * Shows the activity's interstitial ad only when an ad exists and the shared
 * AddNotes.interstitialEnabled flag is set. Either missing condition just logs, and any exception
 * thrown while showing becomes a toast.
 */
package app.callbacks

import android.util.Log
import android.widget.Toast
import com.galrorix.mynotes.activities.AddNotes

/**
 * Displays the interstitial ad.
 */
suspend fun addNotesInterstitial(activity: AddNotes) {
    try {
        if (activity.interstitialAd != null) {
            if (AddNotes.interstitialEnabled) {
                activity.interstitialAd!!.show(activity)
                // Cleared only after show returns without throwing, so later calls skip the ad.
                AddNotes.interstitialEnabled = false
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    } catch (e: Exception) {
        Toast.makeText(activity, "Error in interstitialAd", Toast.LENGTH_SHORT).show()
    }
}
