/*
 * Starts the repository insert as a child async of the receiver scope. It then switches to the
 * main dispatcher, where the id is awaited and the activity is updated.
 */
package app.callbacks

import android.content.ContentValues
import com.galrorix.mynotes.activities.AddNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Handles note save logic.
 */
suspend fun CoroutineScope.addNotesSave(activity: AddNotes, values: ContentValues) {
    val id = async { addNotesInsertTask(activity, values) }
    withContext(Dispatchers.Main) {
        addNotesInsert(id, activity)
    }
}
