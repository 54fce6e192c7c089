/*
 * A suspending wrapper that only calls importNotes on the given activity.
 */
package app.callbacks

import com.galrorix.mynotes.activities.MainActivity

suspend fun confirmDialogCoroutine(mainActivity: MainActivity) {
        mainActivity.importNotes()
}
