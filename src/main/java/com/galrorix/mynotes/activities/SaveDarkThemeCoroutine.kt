/*
 * Saves the night-mode theme with code 1 in a child coroutine and suspends until that coroutine
 * finishes.
 */
package com.galrorix.mynotes.activities

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun saveDarkThemeCoroutine(activity: MainActivity, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        activity.saveTheme(AppCompatDelegate.MODE_NIGHT_YES, 1)
    }.join()
}
