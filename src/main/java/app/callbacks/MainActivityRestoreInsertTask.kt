package app.callbacks

import android.content.ContentValues
import com.galrorix.mynotes.activities.MainActivity

/**
 * Returns the result of inserting a note.
 */
fun mainActivityRestoreInsert(values: ContentValues): Long {
    // Uses the shared helper, and throws if it has not been set.
    return MainActivity.DatabaseHolder.helper!!.insert(values)
}
