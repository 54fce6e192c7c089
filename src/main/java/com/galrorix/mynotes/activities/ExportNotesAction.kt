/*
 * Suspends the caller while the given MainActivity exports its notes.
 */
package com.galrorix.mynotes.activities

suspend fun exportNotesAction(activity: MainActivity) {
    activity.exportNotes()
}
