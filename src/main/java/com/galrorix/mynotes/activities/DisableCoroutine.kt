package com.galrorix.mynotes.activities

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun disableCoroutine(activity: MainActivity) {
        withContext(Dispatchers.Main) {
            // The async result is awaited at once, so this returns only after saveTheme finishes
            // on the main thread.
            val job: Deferred<Unit> = async {
                activity.saveTheme(1, 0)
            }
            job.await()
        }
}
