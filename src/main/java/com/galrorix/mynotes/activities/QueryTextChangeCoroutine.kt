package com.galrorix.mynotes.activities

/**
 * No dispatcher switch here; searchNotes runs in the caller's coroutine context.
 */
suspend fun queryTextChangeCoroutine(activity: MainActivity, query: String) {
        /**
         * Search the notes for the query
         **/
        activity.searchNotes(query)
}
