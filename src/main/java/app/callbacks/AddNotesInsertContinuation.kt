/*
 * Reacts to a note insert's id. An id of zero or below shows an error toast. Otherwise it plays
 * the sound, sets result code 4, finishes the activity and then launches the interstitial step on
 * the main dispatcher.
 */
package app.callbacks

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.galrorix.mynotes.activities.AddNotes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the result of inserting the note.
 */
suspend fun addNotesInsert(id: Deferred<Long>, activity: AddNotes) {
    // Suspends until the insert's Deferred completes.
    if (id.await() <= 0) {
        Toast.makeText(activity, "Cannot add note", Toast.LENGTH_SHORT).show()
    } else {
        id.await()
        val player = activity.player
        // Plays a sound once the note is saved.
        player!!.start()
        val intent = Intent()
        activity.setResult(4, intent)
        activity.finish()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            addNotesInterstitial(activity)
        }
    }
}
