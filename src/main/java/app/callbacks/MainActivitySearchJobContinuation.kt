package app.callbacks

import com.galrorix.mynotes.activities.MainActivity

/**
 * Reloads adapter based on the typed key.
 */
suspend fun mainActivitySearchJob(activity: MainActivity) {
    // This is the same mode 3 reload that delete-all runs after clearing notes.
    activity.loadNotes(3, false)
}
