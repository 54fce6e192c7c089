/*
 * Runs the ID-matched delete as a child async of the receiver scope. Only if at least one row is
 * removed does it record the holder's adapter position and reload the list.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.galrorix.mynotes.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Handles swipe delete logic.
 */
suspend fun CoroutineScope.mainActivitySwipeDelete(mainActivity: MainActivity, viewHolder: RecyclerView.ViewHolder, arg: Array<String>) {
    val count = async { mainActivitySwipeDeleteTask(arg) }
    if (count.await() > 0) {
        mainActivity.clickedPosition = viewHolder.adapterPosition
        mainActivity.loadNotes(6, false)
    }
}
