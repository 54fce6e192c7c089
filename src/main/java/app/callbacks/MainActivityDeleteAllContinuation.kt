package app.callbacks

import com.galrorix.mynotes.activities.MainActivity

/**
 * Handles delete all logic.
 */
suspend fun mainActivityDeleteAll(activity: MainActivity) {
    var count: Int? = null
    
    // Get instance.
    val helper = MainActivity.DatabaseHolder.helper
    if (helper != null) {
        val db = helper.database
        // Delete all notes using helper.
        count = db!!.delete(helper.tableName, null, null)
    }

    // Count stays null without a helper, so the list reloads only when rows were removed.
    if (count != null && count > 0) {
        activity.notes?.clear()
        activity.loadNotes(3, false)
    }
}
