package com.galrorix.mynotes.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the main thread first, so callers on any dispatcher can safely call
 * saveDarkThemeCoroutine.
 */
suspend fun enableCoroutine(activity: MainActivity){
   withContext(Dispatchers.Main){
       saveDarkThemeCoroutine(activity, this)
    }
}
