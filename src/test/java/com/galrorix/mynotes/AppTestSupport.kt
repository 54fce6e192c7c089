package com.galrorix.mynotes

import android.app.Activity
import android.content.ContentValues
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.galrorix.mynotes.activities.MainActivity
import database.NoteDatabase
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the app tests share: library statics reset per test, screens closed after it, a main screen, stored rows. */
abstract class AppTestSupport {
    private val controllers = ArrayList<ActivityController<*>>()
    /** What reached the uncaught-exception handler of the main thread or a worker, where a device would crash the app. */
    private val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())

    @Before
    fun resetLibraryStatics() {
        // lifecycle 2.6.1 keeps the first test's Application in AndroidViewModelFactory.sInstance
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun closeScreens() {
        controllers.forEach { runCatching { it.close() } }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { controllers += it }.setup().get()

    /** Starts the app as the host does (splash, then the main screen it opens). */
    fun launchMain(): MainActivity = StartApp.startFromSplash { start(it) }

    fun storeNote(title: String, text: String, color: String = "#333333", image: String = "", date: String = "9:00AM 01/Jan/2026"): Long =
        NoteDatabase(RuntimeEnvironment.getApplication()).insert(ContentValues().apply {
            put("Title", title); put("Description", text); put("Date", date); put("Color", color); put("Image", image)
        })

    fun storedTitles(): List<String> =
        NoteDatabase(RuntimeEnvironment.getApplication()).readableDatabase
            .rawQuery("SELECT Title FROM Notes ORDER BY ID", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    fun shownTitles(main: MainActivity) = StartApp.shownNotes(main).map { it.substringBefore(" | ") }

    /** Starts the screen that the main screen asked for, as the host does. */
    fun <T : Activity> follow(main: MainActivity, type: Class<T>): T {
        val request = shadowOf(main).nextStartedActivityForResult
        check(request.intent.component!!.className == type.name) { "started ${request.intent.component}" }
        return start(Robolectric.buildActivity(type, request.intent)).also { requests[it] = request.intent }
    }

    /** Hands a finished screen's result back to the main screen, and lets the list reload. */
    fun returnResult(main: MainActivity, finished: Activity) {
        check(finished.isFinishing) { "screen still open" }
        shadowOf(main).receiveResult(requests[finished], shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private val requests = HashMap<Activity, android.content.Intent>()
}
