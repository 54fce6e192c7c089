/*
 * Updates note rows matching whereArgs with the given values on the IO dispatcher and suspends
 * until the update finishes, and the row count it returns is dropped.
 */
package app.callbacks

import android.content.ContentValues
import database.NoteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun exitOnBackPressedCoroutine(coroutineScope: CoroutineScope,
                                       databaseHelper: NoteDatabase,
                                       values: ContentValues,
                                       whereArgs: Array<String>,
) {

    coroutineScope.async(Dispatchers.IO) {

        databaseHelper.updateRow(values, whereArgs)
    }.await()


}
