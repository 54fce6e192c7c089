package app.callbacks

import android.util.Log
import android.widget.Toast
import com.galrorix.mynotes.activities.AddNotes

/**
 * Displays the interstitial ad.
 */
suspend fun addNotesInterstitial(notes: AddNotes) {
    try {
        if (notes.interstitialAd != null) {
            // The shared flag is cleared after showing, so the ad appears at most once per
            // enabling.
            if (AddNotes.interstitialEnabled) {
                notes.interstitialAd!!.show(notes)
                AddNotes.interstitialEnabled = false
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    } catch (e: Exception) {
        // Any failure while showing only produces a toast.
        Toast.makeText(notes, "Error in interstitialAd", Toast.LENGTH_SHORT).show()
    }
}
