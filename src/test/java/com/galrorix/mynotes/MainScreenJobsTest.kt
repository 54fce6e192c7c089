/*
 * Robolectric tests that drive the main screen as a user would, through its toolbar menu, search
 * bar, drawer items, swipe callback, update manager and link actions. Each test then compares what
 * the list shows with the rows stored in the database. Rows are seeded with storeNote and the app
 * is launched through the splash screen with launchMain. waitFor polls until asynchronous list
 * work settles, and menuItem treats the progress bar turning GONE as the end of a menu action.
 */
package com.galrorix.mynotes

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrorix.mynotes.StartApp.Companion.waitFor
import com.galrorix.mynotes.activities.MainActivity
import com.galrorix.mynotes.activities.SplashActivity
import com.galrorix.mynotes.activities.openAppLinkAction
import com.galrorix.mynotes.activities.shareAppAction
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.opencsv.CSVReader
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.InstallStateUpdatedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : AppTestSupport() {
    /**
     * Runs every task queued on the main looper, so posted UI updates land before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks an item of the toolbar's real options menu, as a tap does. */
    private fun menuItem(main: MainActivity, id: Int) {
        // performIdentifierAction runs the item's handler as a tap does; the wait, sleep and idle
        // then let background work finish and its posted results reach the list.
        main.binding!!.toolBar.menu.performIdentifierAction(id, 0)
        waitFor { true.takeIf { main.binding!!.mainProgress.visibility == View.GONE } }
        Thread.sleep(100)
        idle()
    }

    /**
     * All three share storeNote's default date, and the expected date order is the reverse of
     * insertion: Charlie, Alpha, Bravo.
     */
    private fun threeNotes() {
        storeNote("Bravo", "cherry", color = "#ff4842")
        storeNote("Alpha", "banana", color = "#3a52fc")
        storeNote("Charlie", "apple", color = "#fdbe3b")
    }

    @Test
    fun sortOrdersListMarksItemAndIsKept() {
        threeNotes()
        val main = launchMain()
        assertEquals(listOf("Charlie", "Alpha", "Bravo"), shownTitles(main))  // date, newest first
        menuItem(main, R.id.sort_by_title)
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), shownTitles(main))
        // Rebuilding the menu shows that the check mark comes from the stored sort choice, not
        // from the tapped item alone.
        main.invalidateOptionsMenu(); idle()
        assertTrue(main.binding!!.toolBar.menu.findItem(R.id.sort_by_title).isChecked)
        menuItem(main, R.id.sort_by_desc)
        // Sorting by text orders apple, banana, cherry, which belong to Charlie, Alpha and Bravo.
        assertEquals(listOf("Charlie", "Alpha", "Bravo"), shownTitles(main))
        menuItem(main, R.id.sort_by_color)
        // Colour order is descending by string: "#ff4842" Bravo, "#fdbe3b" Charlie, "#3a52fc"
        // Alpha.
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), shownTitles(main))
        menuItem(main, R.id.sort_by_date)
        assertEquals(listOf("Charlie", "Alpha", "Bravo"), shownTitles(main))
        menuItem(main, R.id.sort_by_title)
        // A freshly launched main screen still sorts by title, so the choice is stored.
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), shownTitles(launchMain()))
    }

    @Test
    fun searchFiltersByTitleOrTextAndBackShowsAll() {
        threeNotes()
        val main = launchMain()
        assertEquals(listOf("My Notes"), shownToolbarTexts(main))
        menuItem(main, R.id.search)
        val search = main.binding!!.searchViewBar
        assertEquals(View.VISIBLE, search.visibility)
        assertEquals(null, main.binding!!.toolBar.menu.findItem(R.id.sort))  // menu hidden while searching
        // "BAN" matches Alpha's text "banana" and "charlie" matches a title, so search ignores
        // case and looks at both fields; the query filters whether or not it is submitted.
        search.setQuery("BAN", false)
        waitFor { shownTitles(main).takeIf { it == listOf("Alpha") } }
        search.setQuery("charlie", true)
        waitFor { shownTitles(main).takeIf { it == listOf("Charlie") } }
        // The back key both clears the filter and hides the search bar, bringing the toolbar title
        // back.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        waitFor { shownTitles(main).takeIf { it.size == 3 } }
        assertEquals(View.GONE, search.visibility)
        assertEquals(listOf("My Notes"), shownToolbarTexts(main))
    }

    /**
     * The toolbar's visible, non-empty TextView children, which is where its title shows.
     */
    private fun shownToolbarTexts(main: MainActivity) = main.binding!!.toolBar.let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .filter { it is android.widget.TextView && it.isShown && it.text.isNotEmpty() }
            .map { (it as android.widget.TextView).text.toString() }
    }

    @Test
    fun deleteAllAsksAndToastsWhenEmpty() {
        // With no rows, delete all only shows a toast and opens no dialog.
        val empty = launchMain()
        menuItem(empty, R.id.delete_all)
        assertEquals("No Notes are available to Delete", ShadowToast.getTextOfLatestToast())

        threeNotes()
        val main = launchMain()
        menuItem(main, R.id.delete_all)
        // Cancel leaves every stored row in place.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textCancel)!!.performClick()
        assertEquals(3, storedTitles().size)
        menuItem(main, R.id.delete_all)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textDeleteNote)!!.performClick()
        assertEquals(emptyList<String>(), storedTitles())
        assertEquals(emptyList<String>(), shownTitles(main))
    }

    @Test
    fun listGridSwitchIsKept() {
        val main = launchMain()
        // The list layout is the default; the toggle switches to a staggered grid and relabels the
        // item, and the grid survives a new launch.
        assertTrue(main.binding!!.recyclerView.layoutManager is LinearLayoutManager)
        menuItem(main, R.id.recycler_view_order)
        assertTrue(main.binding!!.recyclerView.layoutManager is StaggeredGridLayoutManager)
        main.invalidateOptionsMenu(); idle()
        assertEquals("List View", main.binding!!.toolBar.menu.findItem(R.id.recycler_view_order).title)
        assertTrue(launchMain().binding!!.recyclerView.layoutManager is StaggeredGridLayoutManager)
    }

    @Test
    fun darkModeSwitchStoresThemeAndSplashAppliesIt() {
        val main = launchMain()
        // The dark mode switch is the action view of a drawer menu item.
        val switch = main.binding!!.navView.menu.findItem(R.id.action_darkmode).actionView as SwitchCompat
        assertEquals(false, switch.isChecked)
        switch.isChecked = true
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme_prefs", 0)
        // The key and value match what ColorSettings reads, where 1 means dark.
        assertEquals(1, prefs.getInt("prefs.theme", 0))
        val again = launchMain()
        assertTrue((again.binding!!.navView.menu.findItem(R.id.action_darkmode).actionView as SwitchCompat).isChecked)

        // Forcing light mode first shows that the splash screen itself reapplies the stored dark
        // theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        start(Robolectric.buildActivity(SplashActivity::class.java))
        waitFor { true.takeIf { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES } }
    }

    /**
     * Taps a drawer item, checks that it asked for storage permission, and answers every requested
     * permission with 0 (granted) or -1 (denied), the PackageManager values.
     */
    private fun drawerItem(main: MainActivity, id: Int, granted: Boolean) {
        main.binding!!.navView.menu.performIdentifierAction(id, 0)
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        val result = if (granted) 0 else -1
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /**
     * Polls until the latest toast starts with the given text.
     */
    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith(text) } }

    @Test
    fun backupWritesCsvAndRestoreBringsNotesBack() {
        // Backup and restore both use this file under the app's external files directory.
        val backup = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "MyNotesBackup/Notes_Backup.csv")
        val empty = launchMain()
        drawerItem(empty, R.id.restore, granted = true)
        waitForToast("No backup found at ${backup.absolutePath}")
        assertEquals(false, empty.binding!!.navView.menu.findItem(R.id.backup).isEnabled)  // enabled once there are notes
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // With the backup item disabled, the export permission result is delivered directly:
        // granted shows a toast that there is nothing to back up, and denied shows a refusal
        // toast.
        empty.onRequestPermissionsResult(MainActivity.PERMISSION_CODE_EXPORT, storage, intArrayOf(0, 0))
        waitForToast("No Notes are available to Backup")
        empty.onRequestPermissionsResult(MainActivity.PERMISSION_CODE_EXPORT, storage, intArrayOf(-1, -1))
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast())
        drawerItem(empty, R.id.restore, granted = false)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Denied while importing"))

        threeNotes()
        // Delta's text holds a comma, quotes and a newline, which the CSV writer must quote so
        // that each note stays one record.
        storeNote("Delta", "eggs, \"fresh\"\nand milk")
        val main = launchMain()
        drawerItem(main, R.id.backup, granted = true)
        waitForToast("Backup saved to $backup")
        // Four notes give four records when read back.
        assertEquals(4, CSVReader(backup.reader()).use { it.readAll() }.size)
        // The full row strings are kept, so the restore is checked on more than titles.
        val before = StartApp.shownNotes(main)
        menuItem(main, R.id.delete_all)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textDeleteNote)!!.performClick()
        // frameLayout is the empty-state view, shown once the list is empty.
        waitFor { true.takeIf { main.binding!!.frameLayout.visibility == View.VISIBLE } }
        drawerItem(main, R.id.restore, granted = true)
        waitForToast("Notes restored")
        waitFor { StartApp.shownNotes(main).takeIf { it.size == 4 } }
        // Restore must bring back the same rows in the same order.
        assertEquals(before, StartApp.shownNotes(main))
        waitFor { true.takeIf { main.binding!!.frameLayout.visibility == View.GONE && main.binding!!.recyclerView.visibility == View.VISIBLE } }
    }

    /** The Undo button of the snackbar that reads text, once it shows. */
    private fun undoOf(main: MainActivity, text: String): View = waitFor {
        // Flattens the view tree depth-first, with the root included.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Takes the shown snackbar whose text matches, then its Undo action button; waitFor
        // retries while this is null.
        all(main.window.decorView).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text && (it as TextView).text == text && it.isShown }
            ?.let { (it.parent as View).findViewById<Button>(com.google.android.material.R.id.snackbar_action).takeIf { b -> b.text == "Undo" } }
    }

    @Test
    fun swipeDeletesNoteAndUndoPutsItBack() {
        threeNotes()
        val main = launchMain()
        StartApp.shownNotes(main)
        val list = main.binding!!.recyclerView
        // ItemTouchHelper attaches itself as an item decoration, which is how the test finds it;
        // single fails unless exactly one is attached.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The private callback is read by reflection so that onSwiped can be called directly
        // instead of simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val outOfRange = ArrayList<String>()
        val inserted = ArrayList<Int>()
        // Records change ranges that run past the list's end and the start of every insertion, to
        // check the notifications that undo sends.
        main.notesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) {
                if (start + count > main.notesAdapter.itemCount) outOfRange += "$start+$count of ${main.notesAdapter.itemCount}"
            }
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start }
        })
        fun swipe(position: Int) {
            StartApp.shownNotes(main)
            callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
        }
        // Position 1 in date order is Alpha.
        swipe(1)
        waitFor { shownTitles(main).takeIf { it == listOf("Charlie", "Bravo") } }
        // Stored order is by ID: Bravo 1, Charlie 3.
        assertEquals(listOf("Bravo", "Charlie"), storedTitles())
        undoOf(main, "Deleted 'Alpha'").performClick()
        waitFor { shownTitles(main).takeIf { it == listOf("Charlie", "Alpha", "Bravo") } }
        // Alpha sits between them again, so undo restored ID 2.
        assertEquals(listOf("Bravo", "Alpha", "Charlie"), storedTitles())  // back under its old id
        assertEquals(listOf(1), inserted)  // the list is told of the card put back, and of no row past its end
        assertEquals(emptyList<String>(), outOfRange)

        // Swiping the top card three times removes Charlie, Alpha, then Bravo, waiting each time
        // until both the database and main.notes shrink.
        for (left in listOf(2, 1, 0)) { swipe(0); waitFor { true.takeIf { storedTitles().size == left && main.notes!!.size == left } } }
        waitFor { true.takeIf { main.binding!!.frameLayout.visibility == View.VISIBLE } }
        assertEquals(View.GONE, list.visibility)
        // Undoing the last deletion leaves the empty state and shows the list again.
        undoOf(main, "Deleted 'Bravo'").performClick()
        waitFor { true.takeIf { list.visibility == View.VISIBLE } }
        assertEquals(View.GONE, main.binding!!.frameLayout.visibility)
        assertEquals(listOf("Bravo"), shownTitles(main))
        assertEquals(listOf("Bravo"), storedTitles())
    }

    @Test
    fun downloadedUpdateIsCompleted() {
        val main = launchMain()
        // A FakeAppUpdateManager replaces the real one. The screen's private install listener is
        // registered on it by reflection, so the fake's state changes reach the activity.
        val fake = FakeAppUpdateManager(main)
        main.appUpdateManager = fake
        val listener = MainActivity::class.java.getDeclaredField("installStateListener").apply { isAccessible = true }.get(main)
        fake.registerListener(listener as InstallStateUpdatedListener)
        // Runs a flexible update: version 2 is offered, the user accepts and the download
        // completes; the fake shows its install splash once completeUpdate is called.
        fake.setUpdateAvailable(2)
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, main, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 3)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        idle()
        assertTrue(fake.isInstallSplashScreenVisible)
    }

    @Test
    fun shareAndRateLinksStartTheirIntents() {
        val main = launchMain()
        val link = main.getString(R.string.app_link)
        // Sharing starts a chooser wrapping a send intent whose text ends with the app link;
        // rating starts an intent whose data is the link itself.
        shareAppAction(main)
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        openAppLinkAction(main)
        assertEquals(link, shadowOf(main).nextStartedActivity.data.toString())
    }
}
