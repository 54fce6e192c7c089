/*
 * Reloads notes with code 5, passing the result's isNoteDeleted extra; a result without data
 * throws.
 */
package com.galrorix.mynotes.activities

import androidx.activity.result.ActivityResult

suspend fun noteDeletedResultHandler(activity: MainActivity, result: ActivityResult) {
    val noteDeleted = result.data!!.getBooleanExtra("isNoteDeleted", false)
    activity.loadNotes(5, noteDeleted)
}
