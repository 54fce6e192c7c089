/*
 * Starts the AddNotes screen through the activity's result launcher.
 */
package com.galrorix.mynotes.activities

import android.content.Intent

fun openAddNoteAction(activity: MainActivity) {
    val intent = Intent(activity, AddNotes::class.java)
    activity.openNoteLauncher.launch(intent)
}
