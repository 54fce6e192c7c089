package com.galrorix.mynotes.activities

/**
 * Only calls exportNotes; it loads nothing itself.
 */
suspend fun initialLoadAction(activity: MainActivity) {
    activity.exportNotes()
}
