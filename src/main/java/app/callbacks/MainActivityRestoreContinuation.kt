/*
 * Re-inserts a deleted note by copying its fields, including its id, into ContentValues and
 * inserting them asynchronously through the shared helper. The main-thread UI step then awaits the
 * id and places the note back at position.
 */
package app.callbacks

import android.content.ContentValues
import com.galrorix.mynotes.activities.MainActivity
import model.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Handles restoring of the last deleted note.
 */
suspend fun CoroutineScope.mainActivityRestore(note: Note, mainActivity: MainActivity, position: Int) {
    val values = ContentValues()
    values.put("ID", note.id)
    values.put("Title", note.title)
    values.put("Description", note.description)
    values.put("Date", note.date)
    values.put("Color", note.color)
    values.put("Image", note.image)
    val id = async { mainActivityRestoreInsert(values) }
    withContext(Dispatchers.Main) {
        mainActivityRestoreUi(mainActivity, id, position, note)
    }
    // Runs only after the UI step returns, back on the caller's context.
    checkDataAvailabilityCoroutine(mainActivity)
}
