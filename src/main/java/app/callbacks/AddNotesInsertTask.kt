package app.callbacks

import android.content.ContentValues
import com.galrorix.mynotes.activities.AddNotes

/**
 * Inserts new note and returns result.
 */
fun addNotesInsertTask(activity: AddNotes, values: ContentValues): Long {
    // Returns the new row id, and callers treat zero or less as failure.
    return activity.repository!!.insert(values)
}
