/*
 * Updates a note row through the shared database helper, then on Main either finishes the update
 * screen with result code 5 or shows a toast when no row changed.
 */
package app.callbacks

import android.content.ContentValues
import android.content.Intent
import android.widget.Toast
import com.galrorix.mynotes.activities.MainActivity
import com.galrorix.mynotes.activities.UpdateNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun updateDataCoroutine(coroutineScope: CoroutineScope,
                    values: ContentValues,
                    whereArgs: Array<String>,
                    updateNoteActivity: UpdateNotes) {

    // async uses the scope's own dispatcher, unlike the back-press path, which asks for IO
    // explicitly.
    val rowsUpdatedDeferred = coroutineScope.async  {

        val databaseHelper = MainActivity.DatabaseHolder.helper

        databaseHelper!!.updateRow(values, whereArgs)
    }

    withContext(Dispatchers.Main) {
        val rowsUpdated = rowsUpdatedDeferred.await()
        // A count of zero means whereArgs matched no row, so the screen stays open.
        if (rowsUpdated > 0) {

            // set result code 5 and finish the update screen

            val data = Intent()

            updateNoteActivity.setResult(5, data)

            updateNoteActivity.finish()

        } else {

            withContext(Dispatchers.Main) {
                Toast.makeText(updateNoteActivity, " cannot add note ", Toast.LENGTH_LONG).show()
            }


        }

    }
}
