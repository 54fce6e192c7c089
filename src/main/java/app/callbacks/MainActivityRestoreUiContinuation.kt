/*
 * Puts a restored note back on screen. If the empty-state frame is visible while notes is
 * non-empty, it swaps in the adapter and list. Otherwise it awaits the insert and, on a positive
 * id, inserts the note into the local list.
 */
package app.callbacks

import android.view.View
import com.galrorix.mynotes.activities.MainActivity
import model.Note
import kotlinx.coroutines.Deferred

/**
 * Updates the UI after restoring a note.
 */
suspend fun mainActivityRestoreUi(mainActivity: MainActivity, id: Deferred<Long>, position: Int, note: Note) {
    if (mainActivity.binding!!.frameLayout.visibility == View.VISIBLE
            && mainActivity.notes!!.size > 0) {
        mainActivity.binding!!.recyclerView.adapter = mainActivity.notesAdapter
        mainActivity.binding!!.frameLayout.visibility = View.GONE
        mainActivity.binding!!.recyclerView.visibility = View.VISIBLE
        mainActivity.binding!!.mainProgress.visibility = View.GONE
    } else {
        if (id.await() > 0) {
            mainActivity.notes!!.add(position, note)
            mainActivity.notesAdapter.notifyItemRangeInserted(position, 1)
            mainActivity.binding!!.recyclerView.scrollToPosition(position)
            // Rebinds every row from position to the end, e.g. size 5 and position 2 rebinds 3
            // rows.
            mainActivity.notesAdapter.notifyItemRangeChanged(position, mainActivity.notes!!.size - position, null)
        }
    }
}
