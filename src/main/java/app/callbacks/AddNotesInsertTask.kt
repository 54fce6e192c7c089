package app.callbacks

import android.content.ContentValues
import com.galrorix.mynotes.activities.AddNotes

/**
 * Inserts new note and returns result.
 */
fun addNotesInsertTask(notes: AddNotes, values: ContentValues): Long {
    // Returns the new row id, and callers treat zero or less as failure.
    return notes.repository!!.insert(values)
}
