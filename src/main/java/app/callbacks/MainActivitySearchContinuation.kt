/*
 * Runs the note reload as a child async of the receiver scope and suspends until it completes.
 */
package app.callbacks

import com.galrorix.mynotes.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Handles the search of notes.
 */
suspend fun CoroutineScope.mainActivitySearch(activity: MainActivity) {
    val job = async {
        mainActivitySearchJob(activity)
    }
    job.join()
}
