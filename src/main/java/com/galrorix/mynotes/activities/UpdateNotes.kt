/*
 * Lets the user view and edit one saved note, and also share it, delete it or attach an image.
 * onCreate reads the Note from the intent, fills the fields, and marks the stored color by
 * simulating a tap on its swatch. The current choice lives in colorHex and imagePath: colorChooser
 * and LoadImageTask change them, updateNoteBackground paints from colorHex, and both save paths
 * write them to the Color and Image columns. The save menu item hands the values to
 * updateDataCoroutine on the IO dispatcher, while back press writes them with a fresh date, and
 * only when something differs from the loaded note. Image picking goes from the options menu
 * through imagePickerLauncher into ImagePickedCallback, and LoadImageTask and ShowPickedImageTask
 * hand the decoded image over through the shared bitmap field.
 */
package com.galrorix.mynotes.activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.callbacks.clickedItemInfoCoroutine
import app.callbacks.DeleteDialogClickListener
import app.callbacks.DeleteNoteClickListener
import app.callbacks.exitOnBackPressedCoroutine
import app.callbacks.HideKeyboardClickListener
import app.callbacks.ImagePickedCallback
import app.callbacks.UpdateNotesRemoveImageClickListener
import app.callbacks.updateDataCoroutine
import com.galrorix.mynotes.R
import database.NoteDatabase
import app.databinding.NoteEditBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.Note
import helpers.ColorSettings
import kotlin.jvm.internal.Ref
import viewmodel.ImagePathResolver
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpdateNotes : AppCompatActivity() {
    /**
     * Assigned near the end of onCreate, after the try block, so it stays null until creation has
     * run that far.
     */
    @JvmField var inputMethodManager: InputMethodManager? = null
    /**
     * Starts at UNSET_ID's value 0. onCreate copies the loaded note's id here, and both save paths
     * pass it as a string in a one-element where-argument array.
     */
    var noteId = 0
    @JvmField var binding: NoteEditBindingBase? = null
    /**
     * Provides getPathFromUri, which LoadImageTask uses to turn the picked content Uri into a file
     * path that BitmapFactory can open.
     */
    val notesViewModel: ImagePathResolver by viewModels()
    /**
     * onCreate starts this as "" for a note without an image. Only a LoadImageTask that decodes
     * successfully replaces it, and both save paths write it to the Image column.
     */
    @JvmField var imagePath: String? = null
    /**
     * Holds a lowercase "#rrggbb" string with the alpha channel dropped. updateNoteBackground and
     * the date label parse it with Color.parseColor, and both save paths store it in the Color
     * column.
     */
    var colorHex: String? = null
    /**
     * Written by LoadImageTask, read by ShowPickedImageTask after it joins the load job, and
     * recycled in onDestroy.
     */
    var bitmap: Bitmap? = null
    /**
     * Lazy, so ColorSettings gets its context from the first getThemeMode call, which happens
     * after the activity exists.
     */
    val themeSettings: ColorSettings by lazy { ColorSettings(this) }
    /**
     * Registered when the activity is constructed, because the Activity Result API needs
     * registration before the activity starts. Picker results are delivered to
     * ImagePickedCallback.
     */
    var imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ImagePickedCallback(this)
    )

    // Decodes a downscaled copy of the picked image (ImagePickedCallback runs it on the IO dispatcher)
    inner class LoadImageTask(private val imageUri: Uri) {
        // Decodes in two passes: the first only measures the file, and the second decodes pixels
        // at a power-of-two reduction chosen from that measurement.
        suspend fun load() {
            val photoPath = notesViewModel.getPathFromUri(imageUri)
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call allocates no pixels and only fills outWidth
            // and outHeight.
            BitmapFactory.decodeFile(photoPath, options)
            val photoHeight: Int = options.outHeight
            val photoWidth: Int = options.outWidth
            var scaleFactor = 1
            // The scale keeps doubling while both half-dimensions divided by it stay at least 500.
            // For a 4000x3000 photo the halves are 2000x1500: at scale 1 and 2 both halves pass,
            // at 4 they are 500x375 and the loop stops, so the decoded image is about 1000x750.
            // For a 600x300 photo the halves are 300x150, the loop never runs, and the scale stays
            // 1.
            if (photoHeight > 500 || photoWidth > 500) {
                val halfPhotoHeight: Int = photoHeight / 2
                val halfPhotoWidth: Int = photoWidth / 2
                while (halfPhotoHeight / scaleFactor >= 500 && halfPhotoWidth / scaleFactor >= 500) {
                    scaleFactor *= 2
                }
            }
            // inSampleSize N makes the decoder keep every Nth pixel in each direction, which cuts
            // memory by about N squared.
            options.inSampleSize = scaleFactor
            options.inJustDecodeBounds = false
            // Gives the decoder a 16 KB scratch buffer for this decode.
            options.inTempStorage = ByteArray(16384)
            // decodeFile returns null when the path cannot be decoded, so bitmap becomes null and
            // the show step below does nothing.
            bitmap = BitmapFactory.decodeFile(photoPath, options)
            val bos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            // A file that does not decode keeps the image that was there before.
            if (bitmap != null) imagePath = notesViewModel.getPathFromUri(imageUri)
        }
    }

    // Shows the picked image once LoadImageTask is done
    inner class ShowPickedImageTask(private val job: Job) {
        /**
         * Joining the load job first guarantees that bitmap and imagePath are read only after
         * LoadImageTask has written them.
         */
        suspend fun show() {
            job.join()
            // A failed decode returns here, and the image views keep whatever they were showing
            // before.
            val picked = bitmap ?: return
            // The picked bitmap and its path go through ImageRotator before display. imagePath is
            // non-null here because onCreate sets it to "" and a successful load replaces it.
            binding!!.imageNoteDesc.setImageBitmap(ImageRotator(picked, imagePath!!))
            binding!!.imageNoteDesc.visibility = View.VISIBLE
            findViewById<View>(R.id.imageRemoveImg).visibility = View.VISIBLE
        }
    }
    /**
     * The note being edited, taken from the intent's "note" extra. onBackPressed and the delete
     * and share items dereference it with !!, so they need onCreate to have loaded it.
     */
    var note: Note? = null

    companion object {
        /**
         * A note id of 0 counts as "no saved note", and onCreate fills the fields only when the id
         * differs from it.
         */
        const val UNSET_ID = 0
    }

    /**
     * Handles a tap on one of the six color swatches. It stores the swatch color as colorHex,
     * moves the check mark, recolors the title and description text and the date, then repaints
     * through updateNoteBackground.
     */
    fun colorChooser(view: View) {
        // All six check marks are cleared first, so after any branch at most one swatch shows
        // ic_done.
        binding!!.imageColor1.setImageResource(0)
        binding!!.imageColor2.setImageResource(0)
        binding!!.imageColor3.setImageResource(0)
        binding!!.imageColor4.setImageResource(0)
        binding!!.imageColor5.setImageResource(0)
        binding!!.imageColor6.setImageResource(0)
        when (view.id) {
            R.id.viewColor1 -> {
                // Masking with 0xFFFFFF drops the alpha byte before formatting. An opaque color
                // 0xFF336699 becomes 0x336699 and formats as "#336699", the same string onCreate
                // compares stored colors against.
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorDefaultNoteColor
                        )
                    )
                binding!!.imageColor1.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorDefaultNoteColorText
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorDefaultNoteColorText
                    )
                )
                binding!!.txtDate.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorDefaultNoteColorText
                    )
                )
                // The default swatch also sets the date to the default text color and returns
                // early, skipping the theme-dependent date coloring at the end of the method.
                updateNoteBackground()
                return
            }

            R.id.viewColor2 -> {
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorNoteColor2
                        )
                    )
                binding!!.imageColor2.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor2text
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor2text
                    )
                )
            }

            R.id.viewColor3 -> {
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorNoteColor3
                        )
                    )
                binding!!.imageColor3.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor3text
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor3text
                    )
                )
            }

            R.id.viewColor4 -> {
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorNoteColor4
                        )
                    )
                binding!!.imageColor4.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor4text
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor4text
                    )
                )
            }

            R.id.viewColor5 -> {
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorNoteColor5
                        )
                    )
                binding!!.imageColor5.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor5text
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor5text
                    )
                )
            }

            R.id.viewColor6 -> {
                colorHex =
                    String.format(
                        "#%06x",
                        0xFFFFFF and ContextCompat.getColor(
                            this@UpdateNotes,
                            R.color.colorNoteColor6
                        )
                    )
                binding!!.imageColor6.setImageResource(R.drawable.ic_done)
                binding!!.etTitle.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor6text
                    )
                )
                binding!!.etDes.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorNoteColor6text
                    )
                )
            }

            else -> {
                // An unrecognised view id leaves every check mark cleared and colorHex unchanged,
                // and only repaints the background.
                updateNoteBackground()
                return
            }
        }
        // In any theme mode other than 0, the date uses the toolbar background color. In mode 0 it
        // takes the note color itself.
        if (themeSettings.getThemeMode() != 0) {
            binding!!.txtDate.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.toolbar_background
                )
            )
        } else {
            binding!!.txtDate.setTextColor(Color.parseColor(colorHex))
        }
        updateNoteBackground()
    }

    /**
     * Saves on the way out, but only when the title, description, color or image path differs from
     * the note loaded in onCreate. If they all match, the activity closes without touching the
     * database.
     */
    override fun onBackPressed() {
        // The pattern gives the hour without a leading zero, the minutes, an AM/PM marker, then
        // day, short month name and four-digit year, all formatted in the default locale.
        val currentTime = SimpleDateFormat("h:mma dd/MMM/yyyy", Locale.getDefault()).format(Date())
        val savedId: Int = note!!.id!!
        val newTitle: String = binding!!.etTitle.text.toString()
        val newDescription: String = binding!!.etDes.text.toString()
        val newColor: String = colorHex!!
        val newImagePath: String = imagePath!!
        val currentNote = note!!
        if (currentNote.title.equals(newTitle)
            && currentNote.description.equals(newDescription)
            && currentNote.color.equals(newColor)
            && currentNote.image.equals(newImagePath)
        ) {
            // Nothing changed, leave without saving
            super.onBackPressed()
        } else {
            // The helper is shared through MainActivity.DatabaseHolder, and onCreate creates it if
            // it is still null.
            val db = MainActivity.DatabaseHolder.helper!!
            // Unlike the save menu item, this write also refreshes the Date column with
            // currentTime.
            val contentValues = ContentValues().apply {
                put("Title", binding!!.etTitle.text.toString())
                put("Description", binding!!.etDes.text.toString())
                put("Date", currentTime)
                put("Color", colorHex)
                put("Image", imagePath)
            }
            val whereArgs = arrayOf(noteId.toString())
            // runBlocking holds the main thread until exitOnBackPressedCoroutine and any children
            // it launches in this scope finish, so the update completes before finish runs.
            runBlocking { exitOnBackPressedCoroutine(this, db, contentValues, whereArgs) }
            // Returns result code 5 to the caller, together with the same intent that started this
            // activity.
            setResult(5, intent)
            finish()
        }
    }

    /**
     * Loads the note passed in the intent and fills the screen with it, then wires the toolbar,
     * the remove-image button and the shared database helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_notes)
        binding!!.lifecycleOwner = this
        setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setTitleTextColor(
            ContextCompat.getColor(
                this@UpdateNotes, R.color.toolbar_text_color
            )
        )
        binding!!.toolbar.title = "Update"
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_back)
        // These defaults are set before the try block, so colorHex and imagePath are non-null even
        // if loading the note fails.
        colorHex =
            String.format(
                "#%06x", 0xFFFFFF and ContextCompat.getColor(
                    this@UpdateNotes,
                    R.color.colorDefaultNoteColor
                )
            )
        imagePath = ""
        binding!!.etTitle.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorDefaultNoteColorText
            )
        )
        try {
            val isViewOrUpdate = intent.getBooleanExtra("isViewOrUpdate", false)
            if (isViewOrUpdate) {
                // On API 33 and above the typed getSerializableExtra overload is used. Older
                // versions use the deprecated untyped one, and both results are cast to Note.
                val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("note", Note::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("note")
                }
                note = serializableExtra as Note?
                val savedId = note!!.id as Int
                noteId = savedId
                // When the note has a non-empty image path, clickedItemInfoCoroutine runs on the
                // main dispatcher. Otherwise both the image view and its remove button are hidden.
                if (note!!.image != null && note!!.image!!.isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) { clickedItemInfoCoroutine(this, this@UpdateNotes) }
                } else {
                    binding!!.imageNoteDesc.visibility = View.GONE
                    findViewById<View>(R.id.imageRemoveImg).visibility = View.GONE
                }
                // When the id is UNSET_ID, the fields keep the defaults set above.
                if (noteId != UNSET_ID) {
                    colorHex = note!!.color
                    binding!!.etTitle.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorDefaultNoteColorText
                        )
                    )
                    binding!!.etTitle.setText(note!!.title)
                    binding!!.etDes.setText(note!!.description)
                    // Color.parseColor throws for a string it does not recognise, which sends
                    // control to the catch block below.
                    binding!!.txtDate.setTextColor(Color.parseColor(note!!.color))
                    binding!!.txtDate.setText(note!!.date)
                    when (colorHex) {
                        String.format(
                            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorDefaultNoteColor
                            )
                        ) -> {
                            // performClick and callOnClick both run the swatch's click listener.
                            // performClick additionally plays the click sound and sends the
                            // accessibility event.
                            findViewById<View>(R.id.viewColor1).performClick()
                        }

                        String.format(
                            "#%06x",
                            0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorNoteColor2
                            )
                        ) -> {
                            findViewById<View>(R.id.viewColor2).callOnClick()
                        }

                        String.format(
                            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorNoteColor3
                            )
                        ) -> {
                            findViewById<View>(R.id.viewColor3).callOnClick()
                        }

                        String.format(
                            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorNoteColor4
                            )
                        ) -> {
                            findViewById<View>(R.id.viewColor4).performClick()
                        }

                        String.format(
                            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorNoteColor5
                            )
                        ) -> {
                            findViewById<View>(R.id.viewColor5).callOnClick()
                        }

                        String.format(
                            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorNoteColor6
                            )
                        ) -> {
                            findViewById<View>(R.id.viewColor6).callOnClick()
                        }
                    }
                }
                updateNoteBackground()
            }
        } catch (e: Exception) {
            // Any exception in the block is only logged, and the rest of onCreate still runs.
            Log.d("updatenotes", "Error FROM update notes while importing update details")
        }
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding!!.toolbar.setNavigationOnClickListener(HideKeyboardClickListener(this@UpdateNotes))
        // Creates the shared helper if it does not exist yet, so the save paths can reach the
        // database through DatabaseHolder.
        if (MainActivity.DatabaseHolder.helper == null) {
            MainActivity.DatabaseHolder.helper = NoteDatabase(this@UpdateNotes)
        }
        binding!!.imageRemoveImg.setOnClickListener(UpdateNotesRemoveImageClickListener(this@UpdateNotes))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)
        return true
    }

    /**
     * Handles the four toolbar actions. Every branch falls through to the superclass call, whose
     * value is returned even for the items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                val created = MediaPlayer.create(this@UpdateNotes, R.raw.done)
                // Nothing plays this sound on this screen, so the player is released at once.
                created?.release()
                val cv = ContentValues()
                // The note is saved when either the title or the description has text. The error
                // appears only when both are empty.
                if (!(binding!!.etTitle.getText().length == 0) || !(binding!!.etDes.text.length == 0)) {
                    cv.put("Title", binding!!.etTitle.getText().toString())
                    cv.put("Description", binding!!.etDes.getText().toString())
                    // This path writes Title, Description, Color and Image but not Date, so the
                    // stored date stays as it was.
                    cv.put("Color", colorHex)
                    cv.put("Image", imagePath)
                    val selectionArgs = arrayOf(noteId.toString())
                    // The update runs in lifecycleScope on the IO dispatcher, so it is cancelled
                    // if the activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        updateDataCoroutine(this, cv, selectionArgs, this@UpdateNotes)
                    }
                } else {
                    binding!!.etTitle.error = "You Forgot to add text"
                    binding!!.etTitle.requestFocus()
                }
            }

            R.id.delete -> {
                if (item.isVisible) {
                    val selectedNote = note!!
                    // The dialog variable is local and starts as null, so a new dialog is inflated
                    // and built on every selection.
                    var deleteDialog: AlertDialog? = null
                    if (deleteDialog == null) {
                        val builder = AlertDialog.Builder(this@UpdateNotes)
                        LayoutInflater.from(this@UpdateNotes).also {
                            val view = it.inflate(
                                R.layout.layout_delete_note,
                                null
                            )
                            builder.setView(view)
                            deleteDialog = builder.create()
                            if (deleteDialog!!.window != null) {
                                // A transparent window lets only the inflated layout's own
                                // background show around the dialog content.
                                deleteDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            // Each listener gets the dialog wrapped in a Ref.ObjectRef holder.
                            view.findViewById<Button>(R.id.textDeleteNote)
                                .setOnClickListener(
                                    DeleteNoteClickListener(
                                        selectedNote,
                                        this@UpdateNotes,
                                        Ref.ObjectRef<AlertDialog>().apply { element = deleteDialog }
                                    )
                                )
                            view.findViewById<Button>(R.id.textCancel)
                                .setOnClickListener(DeleteDialogClickListener(Ref.ObjectRef<AlertDialog>().apply { element = deleteDialog }))
                        }
                    }
                    deleteDialog!!.show()
                }
            }

            // If read permission is not granted, this only requests it with request code 1 and
            // opens no picker. The picker opens only when permission is already granted.
            R.id.addImage -> if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@UpdateNotes,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    1
                )
            } else {
                // ACTION_PICK on the external images collection asks a gallery app for one image.
                // The resolveActivity check skips the launch when no app can handle it, which
                // avoids ActivityNotFoundException.
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (intent.resolveActivity(packageManager) != null) {
                    imagePickerLauncher.launch(intent)
                }
            }

            R.id.share ->
                runBlocking {
                    launch(Dispatchers.IO) {
                        val sharedNote = note!!
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            val noteImage = sharedNote.image
                            // With an image, the text is title, newline, description and a
                            // trailing space. Without one, trimIndent strips a leading or trailing
                            // blank line and the common indent, so "  A" and "  B" become "A\nB".
                            putExtra(
                                Intent.EXTRA_TEXT,
                                if (noteImage != null && noteImage.length > 0) sharedNote.title + "\n" + sharedNote.description + " "
                                else (sharedNote.title + "\n" + sharedNote.description).trimIndent()
                            )
                            type = "text/plain"
                        }
                        this@UpdateNotes.startActivity(Intent.createChooser(shareIntent, "Share"))
                    }
                }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Paints the note color according to the theme mode. Mode 0 tints both the scroll view and the
     * color bar, mode 1 paints only the color bar, and any other mode changes nothing.
     */
    fun updateNoteBackground() {
        when (themeSettings.getThemeMode()) {
            0 -> {
                // colorHex!! throws if it is null, which can happen if the loaded note had no
                // color.
                if (!(colorHex!!.length == 0)) {
                    binding!!.scrollView.setBackgroundColor(Color.parseColor(colorHex))
                    // An alpha of 30 out of 255 leaves the color at about 12% opacity, so it acts
                    // as a light tint behind the text.
                    binding!!.scrollView.background.setAlpha(30)
                    binding!!.layoutNoteColor.setBackgroundColor(Color.parseColor(colorHex))
                    binding!!.layoutNoteColor.background.setAlpha(30)
                } else {
                    // An empty colorHex is reset to the default color, but nothing is repainted
                    // until the next call.
                    colorHex =
                        String.format(
                            "#%06x",
                            0xFFFFFF and ContextCompat.getColor(
                                this@UpdateNotes,
                                R.color.colorDefaultNoteColor
                            )
                        )
                }
            }

            // In mode 1 the color bar gets the full, opaque color, and the scroll view is left
            // untouched.
            1 -> binding!!.layoutNoteColor.setBackgroundColor(
                Color.parseColor(
                    colorHex
                )
            )
        }
    }

    /**
     * Recycling frees the decoded image's pixel memory, and clearing binding releases the view
     * hierarchy held by this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        binding = null

    }

}
