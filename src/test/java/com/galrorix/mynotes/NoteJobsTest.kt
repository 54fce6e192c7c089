/*
 * Robolectric tests drive the notes app through its screens: the add button, the add and update
 * screens, deleting, sharing, picking pictures and the interstitial load. Each test stores notes
 * or opens the main screen, clicks views and menu items, then follows the started activity with
 * follow and hands its result back with returnResult. Saving, deleting and picture loading finish
 * off the main thread, so waitFor keeps the main looper running until a result appears. Titles are
 * checked twice: shownTitles for the list on screen, and storedTitles for the table.
 */
package com.galrorix.mynotes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galrorix.mynotes.StartApp.Companion.waitFor
import com.galrorix.mynotes.activities.AddNotes
import com.galrorix.mynotes.activities.UpdateNotes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NoteJobsTest : AppTestSupport() {
    /**
     * Runs before each test so the shadow player can play the done sound at its resource URI.
     */
    @Before
    fun registerDoneSound() {
        val uri = "android.resource://com.galrorix.mynotes/${R.raw.done}"
        // MediaInfo gives the sound a duration of 100 ms and a preparation delay of 0, so it is
        // prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(100, 0))
    }

    /**
     * Runs every task that is due now on the main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a picture load that shows nothing finish on IO, then runs what it handed to the main thread. */
    private fun settle() { Thread.sleep(300); idle() }

    /**
     * The list shows the newest note first, while storedTitles keeps insertion order: "Shop" is
     * shown first but stored second.
     */
    @Test
    fun fabAddsNoteThroughAddScreen() {
        storeNote("Old", "old text")
        val main = launchMain()
        main.binding!!.fabAdd.performClick()
        val add = follow(main, AddNotes::class.java)
        add.binding!!.noteTitle.setText("Shop")
        add.binding!!.noteDescription.setText("Milk")
        assertEquals("Save", add.findViewById<TextView>(R.id.save).text.toString())
        // Only the chosen colour's image holds a drawable, so picking colour 3 must clear the mark
        // on colour 1.
        assertNotNull(add.binding!!.colorImage1.drawable)  // the default colour is marked
        add.findViewById<View>(R.id.viewColor3).performClick()
        assertNull(add.binding!!.colorImage1.drawable)
        assertNotNull(add.binding!!.colorImage3.drawable)
        shadowOf(add).clickMenuItem(R.id.save)
        // takeIf turns false into null, so waitFor keeps looping until the save has finished the
        // screen.
        waitFor { add.isFinishing.takeIf { it } }
        assertNotNull(add.player)
        returnResult(main, add)
        assertEquals(listOf("Shop", "Old"), shownTitles(main))
        // Each card reads "title | text | date", so only the date is left unchecked here.
        assertTrue(StartApp.shownNotes(main)[0].startsWith("Shop | Milk | "))
        assertEquals(listOf("Old", "Shop"), storedTitles())
    }

    /**
     * An empty title blocks saving with an error. Back with a title but no text stores nothing.
     * Back with both filled stores the note.
     */
    @Test
    fun addScreenNeedsTitleAndBackStoresFilledNote() {
        val main = launchMain()
        main.binding!!.fabAdd.performClick()
        val add = follow(main, AddNotes::class.java)
        shadowOf(add).clickMenuItem(R.id.save)
        assertEquals("You Forgot to add text", add.binding!!.noteTitle.error)
        add.binding!!.noteTitle.setText("Only title")
        add.onBackPressed()  // no text: leaves without storing
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).resultCode)

        main.binding!!.fabAdd.performClick()
        val again = follow(main, AddNotes::class.java)
        again.binding!!.noteTitle.setText("Call")
        again.binding!!.noteDescription.setText("Mum")
        again.onBackPressed()
        // The store runs off the main thread, so the test waits for the row before it passes the
        // result back.
        waitFor { storedTitles().takeIf { it.isNotEmpty() } }
        returnResult(main, again)
        assertEquals(listOf("Call"), storedTitles())
        assertEquals(listOf("Call"), shownTitles(main))
    }

    /**
     * shown() lists the visibility of the empty frame, the list and the progress bar, in that
     * order: (true, false, false) means the empty frame shows and nothing else.
     */
    @Test
    fun emptyFrameShowsWhileTableIsEmpty() {
        val main = launchMain()
        val b = main.binding!!
        fun shown() = listOf(b.frameLayout, b.recyclerView, b.mainProgress).map { it.visibility == View.VISIBLE }
        waitFor { true.takeIf { shown() == listOf(true, false, false) } }
        b.fabAdd.performClick()
        val add = follow(main, AddNotes::class.java)
        add.binding!!.noteTitle.setText("First")
        shadowOf(add).clickMenuItem(R.id.save)
        waitFor { add.isFinishing.takeIf { it } }
        returnResult(main, add)
        waitFor { true.takeIf { shown() == listOf(false, true, false) } }
        assertEquals(listOf("First"), shownTitles(main))
        b.toolBar.menu.performIdentifierAction(R.id.delete_all, 0)
        // The delete-all menu item only opens a dialog. The rows are removed only after its delete
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textDeleteNote)!!.performClick()
        waitFor { true.takeIf { shown() == listOf(true, false, false) } }
    }

    /**
     * shownNotes is called first because it measures and lays out the list. Before that the
     * RecyclerView has no child views, and getChildAt(index) would return null.
     */
    private fun openNote(main: com.galrorix.mynotes.activities.MainActivity, index: Int): UpdateNotes {
        StartApp.shownNotes(main)
        main.binding!!.recyclerView.getChildAt(index).performClick()
        return follow(main, UpdateNotes::class.java)
    }

    /**
     * The second card shown is "Shop", because the newest note comes first.
     */
    @Test
    fun tappedNoteOpensFilledAndSavesEdit() {
        storeNote("Shop", "Milk", color = "#4caf50")
        storeNote("Call", "Mum")
        val main = launchMain()
        val update = openNote(main, 1)
        val b = update.binding!!
        assertEquals("Shop", b.etTitle.text.toString())
        assertEquals("Milk", b.etDes.text.toString())
        assertEquals("9:00AM 01/Jan/2026", b.txtDate.text.toString())
        assertNotNull(b.imageColor5.drawable)  // #4caf50 is colour 5
        assertNull(b.imageColor1.drawable)
        assertEquals("Save", update.findViewById<TextView>(R.id.save).text.toString())
        b.etTitle.setText("Shop today")
        shadowOf(update).clickMenuItem(R.id.save)
        waitFor { update.isFinishing.takeIf { it } }
        returnResult(main, update)
        // The edit keeps the row's place in the table, so both the shown order and the stored
        // order stay the same.
        assertEquals(listOf("Call", "Shop today"), shownTitles(main))
        assertEquals(listOf("Shop today", "Call"), storedTitles())
    }

    /**
     * Back on an unopened edit cancels. Saving with an empty title and text sets the error. Back
     * after filling both stores the change.
     */
    @Test
    fun updateScreenRules() {
        storeNote("Shop", "Milk")
        val main = launchMain()
        val unchanged = openNote(main, 0)
        unchanged.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).resultCode)

        val emptied = openNote(main, 0)
        emptied.binding!!.etTitle.setText("")
        emptied.binding!!.etDes.setText("")
        shadowOf(emptied).clickMenuItem(R.id.save)
        assertEquals("You Forgot to add text", emptied.binding!!.etTitle.error)
        emptied.binding!!.etDes.setText("Bread")
        emptied.binding!!.etTitle.setText("Shop")
        emptied.onBackPressed()
        returnResult(main, emptied)
        // substringBeforeLast drops the trailing " | date", so only the title and text are
        // compared.
        assertEquals(listOf("Shop | Bread"), StartApp.shownNotes(main).map { it.substringBeforeLast(" | ") })
    }

    /**
     * Cancel in the delete dialog leaves the screen open and the rows untouched. Only the delete
     * button removes the row.
     */
    @Test
    fun deleteAsksAndRemovesOnlyOnYes() {
        storeNote("Shop", "Milk")
        storeNote("Call", "Mum")
        val main = launchMain()
        val kept = openNote(main, 0)
        shadowOf(kept).clickMenuItem(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textCancel)!!.performClick()
        assertEquals(false, kept.isFinishing)
        assertEquals(listOf("Shop", "Call"), storedTitles())

        shadowOf(kept).clickMenuItem(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.textDeleteNote)!!.performClick()
        waitFor { storedTitles().takeIf { it == listOf("Shop") } }
        returnResult(main, kept)
        assertEquals(listOf("Shop"), shownTitles(main))
    }

    /**
     * Share starts a chooser that wraps an ACTION_SEND intent. Its text is the title and the text
     * joined by a newline.
     */
    @Test
    fun shareSendsTitleAndText() {
        storeNote("Shop", "Milk")
        val main = launchMain()
        val update = openNote(main, 0)
        shadowOf(update).clickMenuItem(R.id.share)
        val chooser = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Shop\nMilk", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A 800x600 photo whose EXIF says it was taken turned by 90 degrees. */
    private fun photo(): File {
        // The file lives in the app's cache dir, and the test that creates it deletes it.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        android.media.ExifInterface(file.path).apply {
            setAttribute(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        return file
    }

    /**
     * Clicks the add-image item and checks that an ACTION_PICK intent was started for a result. It
     * then answers that request with RESULT_OK and the file's URI as if a gallery had returned it.
     */
    private fun pick(screen: Activity, file: File) {
        shadowOf(screen).clickMenuItem(R.id.addImage)
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun pictureIsPickedTurnedStoredAndShownAgain() {
        val file = photo()
        val main = launchMain()
        main.binding!!.fabAdd.performClick()
        val add = follow(main, AddNotes::class.java)
        shadowOf(add).clickMenuItem(R.id.addImage)
        // While READ_EXTERNAL_STORAGE is not granted, the first add-image click asks for the
        // permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(add).lastRequestedPermission.requestedPermissions[0])

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers an activity for ACTION_PICK on the images URI, so the picker intent resolves
        // once the permission is granted.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "gallery"; name = "Pick" } })
        pick(add, file)
        val remove = add.findViewById<View>(R.id.imageRemoveImg)
        waitFor { true.takeIf { remove.visibility == View.VISIBLE } }
        val shown = (add.binding!!.noteImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // An 800x600 picture turned by 90 degrees becomes 600 wide and 800 high.
        assertEquals(600 to 800, shown.width to shown.height)  // turned upright
        remove.performClick()
        assertEquals(View.GONE, add.binding!!.noteImage.visibility)
        // Removing the picture hides the image view and clears imagePath to an empty string.
        assertEquals("", add.imagePath)

        pick(add, file)
        waitFor { true.takeIf { remove.visibility == View.VISIBLE } }
        ShadowBitmapFactory.setAllowInvalidImageData(false)  // a file that is no picture fails to decode, as on a device
        val bad = File(file.parent, "bad.jpg").apply { writeText("not a picture") }
        pick(add, bad)
        settle()
        // A pick that fails to decode leaves the earlier picture and its path in place.
        assertEquals(file.path, add.imagePath)  // the picture still shown is the one kept
        add.binding!!.noteTitle.setText("Photo")
        shadowOf(add).clickMenuItem(R.id.save)
        waitFor { add.isFinishing.takeIf { it } }
        returnResult(main, add)

        // On reopening the saved note, the picture is loaded again from its stored path.
        val update = openNote(main, 0)
        waitFor { true.takeIf { update.binding!!.imageNoteDesc.visibility == View.VISIBLE } }
        assertEquals(file.path, update.imagePath)
        update.finish()
        file.delete()
        // Once the file is gone, the note opens with the image hidden and imagePath empty. A bad
        // pick afterwards does not set a path either.
        val missing = openNote(main, 0)
        idle()
        assertEquals(View.GONE, missing.binding!!.imageNoteDesc.visibility)
        assertEquals("", missing.imagePath)
        pick(missing, bad)
        settle()
        assertEquals("", missing.imagePath)
        missing.finish()
        file.writeText("not a picture")  // the stored picture's file is spoilt: the note opens without it
        val spoilt = openNote(main, 0)
        settle()
        assertEquals(View.GONE, spoilt.binding!!.imageNoteDesc.visibility)
    }

    /**
     * InterstitialAd.load reports a failed load to its callback at once, so running the coroutine
     * body on the test thread goes down the failure path.
     */
    @Test
    fun interstitialLoadRunsWithoutAdService() {
        val main = launchMain()
        main.binding!!.fabAdd.performClick()
        val add = follow(main, AddNotes::class.java)
        app.callbacks.InterstitialLaunchCoroutine(add, null).invokeSuspend(Unit)
        idle()
        // The failure shows a toast and leaves interstitialAd unset.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("onAdFailedToLoad() with error domain:"))
        assertNull(add.interstitialAd)
    }
}
