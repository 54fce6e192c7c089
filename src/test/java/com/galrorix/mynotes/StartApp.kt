package com.galrorix.mynotes

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.galrorix.mynotes.activities.MainActivity
import com.galrorix.mynotes.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The README's start command runs this: it does the host's part of starting the app (builds the launcher activity,
 * lets its 3 s pass, starts the activity it asked for) and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val main = startFromSplash()
        println("== ${main.binding!!.toolBar.title} ==")
        val titles = shownNotes(main)
        if (titles.isEmpty()) println("(no notes)")
        titles.forEach { println("- $it") }
    }

    companion object {
        /** Builds SplashActivity, lets time pass until it starts MainActivity, and builds that with the same Intent. */
        fun startFromSplash(open: (ActivityController<out Activity>) -> Activity = { it.setup().get() }): MainActivity {
            val splash = open(Robolectric.buildActivity(SplashActivity::class.java))
            val next = waitFor { shadowOf(splash).nextStartedActivity }
            val main = open(Robolectric.buildActivity(MainActivity::class.java, next)) as MainActivity
            waitFor { main.notesAdapter.itemCount.takeIf { main.binding!!.mainProgress.visibility != android.view.View.VISIBLE } }
            return main
        }

        /** Lets the main looper's clock run (coroutines on IO run on real threads) until value() is non-null. */
        fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
            val deadline = System.currentTimeMillis() + timeoutMs
            while (true) {
                value()?.let { return it }
                check(System.currentTimeMillis() < deadline) { "nothing came in $timeoutMs ms" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(5)
            }
        }

        /** "title | text | date" of each card that the list lays out. */
        fun shownNotes(main: MainActivity): List<String> {
            val list = main.binding!!.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { i ->
                val card = list.getChildAt(i)
                listOf(R.id.noteItemTitle, R.id.noteItemText, R.id.noteItemDate)
                    .joinToString(" | ") { card.findViewById<TextView>(it).text }
            }
        }
    }
}
