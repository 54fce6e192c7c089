/*
 * Asks the activity to reload notes, passing 4 and false.
 */
package com.galrorix.mynotes.activities

suspend fun activityResultSuspendAction(activity: MainActivity) {
    activity.loadNotes(4, false)
}
