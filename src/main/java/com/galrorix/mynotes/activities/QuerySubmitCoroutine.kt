package com.galrorix.mynotes.activities

/**
 * Submitting runs the same search as typing, in the caller's coroutine context.
 */
suspend fun querySubmitCoroutine(activity: MainActivity, query: String){
        /**
         * Search the notes for the query
         **/
        activity.searchNotes(query)
}
