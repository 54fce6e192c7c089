/*
 * Switches to the main thread and waits until the activity has saved the light theme, stored as
 * preference value 0.
 */
package com.galrorix.mynotes.activities

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun disableCoroutine(activity: MainActivity) {
        withContext(Dispatchers.Main) {
            async {
                activity.saveTheme(AppCompatDelegate.MODE_NIGHT_NO, 0)
            }.await()
        }
}
