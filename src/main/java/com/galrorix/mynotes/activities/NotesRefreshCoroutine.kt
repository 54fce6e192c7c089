package com.galrorix.mynotes.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun notesRefreshCoroutine(activity: MainActivity, coroutineScope: CoroutineScope) {
    // join makes the caller wait until saveTheme finishes.
    coroutineScope.launch {
        val needsTheme = 1
        activity.saveTheme(2, needsTheme)
    }.join()
}
