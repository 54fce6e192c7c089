/*
 * Tests app start-up from the splash screen: one checks that stored notes appear on the main
 * screen, the other that closing the splash early starts nothing.
 */
package com.galrorix.mynotes

import android.content.ContentValues
import android.os.Looper
import com.galrorix.mynotes.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import database.NoteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestSupport() {
    @Test
    fun splashOpensMainScreenListingStoredNotes() {
        // Writes rows straight into the database before any screen is built, so the main screen
        // must read them on start.
        val db = NoteDatabase(RuntimeEnvironment.getApplication())
        for (title in listOf("Shop", "Call")) {
            db.insert(ContentValues().apply {
                put("Title", title); put("Description", "$title text"); put("Date", "1:00PM 01/Jan/2026")
                put("Color", "#333333"); put("Image", "")
            })
        }
        val main = StartApp.startFromSplash { start(it) }
        // newest first on a first start (sort order 3)
        assertEquals(listOf("Call | Call text | 1:00PM 01/Jan/2026", "Shop | Shop text | 1:00PM 01/Jan/2026"), StartApp.shownNotes(main))
    }

    @Test
    fun splashLeftBeforeItsAnimationOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java)
        // Creating and destroying the splash at once tests the path where the user leaves before
        // its delay ends.
        splash.create().destroy()
        Thread.sleep(300)  // the IO start-up block hands its animation to the main thread
        // Four seconds of looper time is more than the splash's 3 s wait, so any pending start
        // would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(300)  // and ends there
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
