/*
 * Counts the stored notes and, on the main thread, shows either the list or the empty-state frame,
 * then hides the progress indicator.
 */
package app.callbacks

import android.view.View
import com.galrorix.mynotes.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkDataAvailabilityCoroutine(mainActivity: MainActivity) {

    val databaseHelper = MainActivity.DatabaseHolder.helper

    // The count runs on the caller's dispatcher, and only the view changes switch to Main.
    val count = databaseHelper!!.count()

    withContext(Dispatchers.Main) {
        mainActivity.binding!!.run {
            if (count > 0) {
                frameLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            } else {
                frameLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }

            mainProgress.visibility = View.GONE
        }

    }
}
