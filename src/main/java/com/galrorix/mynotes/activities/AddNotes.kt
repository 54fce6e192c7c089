/*
 * Runs the screen for writing a new note: it sets up the toolbar, six color swatches and a date
 * stamp, and on some launches blocks to start an interstitial load. A note is built as
 * ContentValues with the keys Title, Description, Color, Image and Date. The save menu item hands
 * it to addNotesSave on the IO dispatcher, and the back action inserts it through repository.
 * Picking an image runs a storage permission check, then a gallery pick through resultLauncher,
 * then LoadImageCoroutine decoding on IO while ShowImageCoroutine waits for that job on the main
 * thread. colorHex and imagePath are shared state: the swatch and image code write them, and both
 * save paths read them.
 */
package com.galrorix.mynotes.activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.InterstitialLaunchCoroutine
import app.callbacks.AddNotesBackClickListener
import app.callbacks.ColorPickClickListener
import app.callbacks.NoteColor4ClickListener
import app.callbacks.SilentResultCallback
import app.callbacks.addNotesSave
import app.callbacks.NoteColor2ClickListener
import app.callbacks.NoteColor3ClickListener
import app.callbacks.NoteColor5ClickListener
import app.callbacks.NoteColor6ClickListener
import app.callbacks.RemoveImageClickListener
import database.NoteDatabase
import app.databinding.NoteEditorBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import helpers.ColorSettings
import viewmodel.ImagePathResolver
import com.galrorix.mynotes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddNotes : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; each !! use below relies on running between those
     * two calls.
     */
    @JvmField var binding: NoteEditorBinding? = null
    private val viewModel: ImagePathResolver by viewModels()
    /**
     * Written on an IO thread by LoadImageCoroutine and read by ShowImageCoroutine only after
     * joining that job, which orders the two accesses.
     */
    var bitmap: Bitmap? = null
    var repository: NoteDatabase? = null
    /**
     * The ColorSettings object is built on the first getSettings call, which onCreate makes early,
     * and is reused after that.
     */
    private val settingsLazy: kotlin.Lazy<ColorSettings> = kotlin.lazy { ColorSettings(this) }
    /**
     * Holds a "#rrggbb" string; the save menu item refuses to save while it is empty.
     */
    @JvmField var colorHex = ""
    /**
     * An empty string means the note has no image; it is set only after a picked file decodes.
     */
    @JvmField var imagePath = ""

        /**
         * Holds the player for the latest save sound so it can be released on the next save or in
         * onDestroy.
         */
        var player: MediaPlayer? = null

        @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            val uri = result.data?.data
            // The result carries no Uri when the user backs out of the picker, so nothing runs in
            // that case.
            if (uri != null) {
                val job = lifecycleScope.launch(Dispatchers.IO) { LoadImageCoroutine(uri).loadImage() }
                lifecycleScope.launch { ShowImageCoroutine(job).showImage() }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NoteEditorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        repository = NoteDatabase(this)

        binding!!.viewModel = viewModel
        setSupportActionBar(binding!!.appBar)
        binding!!.appBar.setTitleTextColor(
            ContextCompat.getColor(this, R.color.toolbar_text_color)
        )
        binding!!.appBar.navigationIcon?.setTint(
            Color.parseColor("#FFFFFF")
        )
        binding!!.appBar.title = "Add Note"
        binding!!.appBar.setNavigationIcon(R.drawable.ic_back)
        // The manager is stored in the shared holder and read back near the end of onCreate to
        // hide the keyboard.
        InputMethodHolder.inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        MobileAds.initialize(this, SilentResultCallback())
        // Called only to create the lazy ColorSettings now; the returned value is discarded here.
        getSettings()
        val secureRandom = SecureRandom()
        secureRandom.setSeed(secureRandom.generateSeed(20))
        // nextInt(10) + 1 is in 1..10, so the five even values start the interstitial load on
        // about half of launches; runBlocking holds the main thread until it returns.
        if ((secureRandom.nextInt(10) + 1) % 2 == 0) {
            runBlocking(block = InterstitialLaunchCoroutine(this@AddNotes, null) as suspend CoroutineScope.() -> Any)
        }
        binding!!.appBar.setNavigationOnClickListener(AddNotesBackClickListener(this))
        // Masking with 0xffffff drops the alpha byte, so a resource color of 0xFF333333 becomes
        // "#333333".
        colorHex = String.format("#%06x", ContextCompat.getColor(this, R.color.colorDefaultNoteColor) and 0xffffff)
        imagePath = ""
        binding!!.noteTitle.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorDefaultNoteColorText
            )
        )
        binding!!.dateText.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorDefaultNoteColorText
            )
        )
        // Before each edit to the description, an error is shown on the title if it is still
        // empty; typing is not blocked.
        binding!!.noteDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                val noteEditText = binding!!.noteTitle
                if (noteEditText.text.length <= 0) {
                    noteEditText.error = "You Forgot to add Title"
                }
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        findViewById<View>(R.id.viewColor1)
            .setOnClickListener(ColorPickClickListener(0, this))
        findViewById<View>(R.id.viewColor2)
            .setOnClickListener(NoteColor2ClickListener(this))
        findViewById<View>(R.id.viewColor3)
            .setOnClickListener(NoteColor3ClickListener(this))
        findViewById<View>(R.id.viewColor4)
            .setOnClickListener(NoteColor4ClickListener(0, this))
        findViewById<View>(R.id.viewColor5)
            .setOnClickListener(NoteColor5ClickListener(this))
        findViewById<View>(R.id.viewColor6)
            .setOnClickListener(NoteColor6ClickListener(this))
        binding!!.dateText.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorDefaultNoteColorText))
        // Runs after colorHex has its default so the background starts in the default note color.
        applyColorTheme()
        val inputMethodManager = InputMethodHolder.inputMethodManager
        var currentFocus: View? = null
        val window = window
        if (window != null) {
            currentFocus = window.currentFocus
        }
        // Uses the window token of the focused view when there is one.
        inputMethodManager!!.hideSoftInputFromWindow(
            currentFocus?.windowToken, 0
        )
        findViewById<View>(R.id.imageRemoveImg)
            .setOnClickListener(RemoveImageClickListener(this))
        // Pattern gives the hour without padding, the AM/PM marker, day, abbreviated month name
        // and four-digit year; the save paths write the same pattern.
        val date = SimpleDateFormat("h:mma dd/MMM/yyyy", Locale.getDefault()).format(Date())
        binding!!.dateText.text = date
    }


    override fun onBackPressed() {
        exitOnBackPressed()

    }


    override fun onOptionsItemSelected(item : MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                // A player from an earlier press that did not save is let go first.
                player?.release()
                player = MediaPlayer.create(this, R.raw.done)
                val values = ContentValues()
                // A non-empty title is enough here, whereas the back path also requires a
                // description.
                if (binding!!.noteTitle.text.length > 0 && colorHex.isNotEmpty()) {
                    values.put("Title", binding!!.noteTitle.text.toString())
                    values.put("Description", binding!!.noteDescription.text.toString())
                    values.put("Color", colorHex)
                    values.put("Image", imagePath)
                    values.put("Date", SimpleDateFormat("h:mma dd/MMM/yyyy", Locale.getDefault()).format(Date()))
                    lifecycleScope.launch(Dispatchers.IO) { addNotesSave(this@AddNotes, values) }

                }else {
                    binding!!.noteTitle.error = "You Forgot to add text"
                    binding!!.noteTitle.requestFocus()

                }
            }
            R.id.addImage -> {
                // Without the grant, a request is made and onRequestPermissionsResult opens the
                // picker if the user allows it.
                if (ContextCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE_PERMISSION
                    )
                } else {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // When no app can handle ACTION_PICK for images, the press does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        resultLauncher.launch(intent)
                    }
                }
            }
        }
        // Both handled items fall through to the superclass result, not an explicit true.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.custom_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty results array means the request was interrupted; only the first entry is read
        // because one permission is requested.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                if (intent.resolveActivity(packageManager) != null) {
                    resultLauncher.launch(intent)
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }


    //<-------------------------------- Helper functions ------------------------------------->
    fun applyColorTheme() {
        // Mode 1 paints the scroll view in the full note color, and mode 0 tints both layouts at
        // alpha 30 of 255; any other mode changes nothing.
        when (getSettings().getThemeMode()) {
            1 -> binding!!.scrollView.setBackgroundColor(Color.parseColor(colorHex))
            0 -> {
                if (colorHex.isNotEmpty()) {
                    binding!!.let {
                        it.noteColorLayout.setBackgroundColor(Color.parseColor(colorHex))
                        it.noteColorLayout.background.alpha = 30
                        it.scrollView.setBackgroundColor(Color.parseColor(colorHex))
                        it.scrollView.background.alpha = 30
                    }
                } else {
                    // An empty color is refilled with the default here, and no background is
                    // painted on this call.
                    colorHex = String.format(
                        "#%06x",
                        ContextCompat.getColor(this, R.color.colorDefaultNoteColor)
                    )
                }
            }
        }
    }



    // Saves the note when both title and description are filled, otherwise leaves without saving
    fun exitOnBackPressed() {
        // A missing title or description skips saving and goes straight to the default back
        // handling.
        if (binding!!.noteTitle.text.isNotEmpty()) {
            if (binding!!.noteDescription.text.isNotEmpty()) {
                val values = ContentValues().apply {
                    put("Title", binding!!.noteTitle.text.toString())
                    put("Description", binding!!.noteDescription.text.toString())
                    put("Date", SimpleDateFormat("h:mma dd/MMM/yyyy", Locale.getDefault()).format(Date()))
                    put("Color", colorHex)
                    put("Image", imagePath)
                }

                lifecycleScope.launch {
                    // The insert runs on the IO dispatcher inside a lifecycleScope coroutine,
                    // while the calls below run right away on the main thread.
                    launch(Dispatchers.IO) {


                        repository!!.insert(values)




                    }.join()
                }
                // Returns result code 4 to the caller, together with the intent that started this
                // activity.
                setResult(4, intent)
                finish()
                return
            }
        }
        // Reached only when nothing was saved, so the default back handling closes the screen.
        super.onBackPressed()
    }



    fun getSettings(): ColorSettings = settingsLazy.value

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pixel memory of the last decoded image, if any.
        bitmap?.recycle()
        // The save sound may still be playing, so its player is released once it ends.
        player?.run { if (isPlaying) setOnCompletionListener { it.release() } else release() }
        binding = null
    }


    //<-------------------------------- Nested Classes ------------------------------------->

    object InputMethodHolder {
        @JvmField var inputMethodManager: InputMethodManager? = null
    }

    inner class ShowImageCoroutine(
        private val jobImage: Job
    ) {
        suspend fun showImage() {
            // Waits for the decode job, so bitmap is read only after LoadImageCoroutine has
            // assigned it.
            jobImage.join()
            // A null bitmap means the file did not decode, and the image views stay as they were.
            val picked = bitmap ?: return
            // imagePath here is the value LoadImageCoroutine set for this same pick.
            binding!!.noteImage.setImageBitmap( ImageRotator(picked,imagePath))
            binding!!.noteImage.visibility = View.VISIBLE
            findViewById<View>(R.id.imageRemoveImg).visibility = View.VISIBLE
        }
    }

    inner class LoadImageCoroutine(private val selectedImageUri: Uri) {
        suspend fun loadImage() {
            val selectedImagePath = viewModel.getPathFromUri(selectedImageUri)

            val options = BitmapFactory.Options().apply {
                // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(selectedImagePath, this)
                // Images up to 500 px on both sides decode at full size.
                if (outHeight > 500 || outWidth > 500) {
                    val halfHeight = outHeight / 2
                    val halfWidth = outWidth / 2
                    var inSampleSize = 1
                    // The factor doubles while both halves still divide to at least 500, e.g.
                    // 4000x3000 gives halves 2000x1500, then 1000x750 at 2, then 500x375 at 4,
                    // where it stops, so the image decodes near 1000x750.
                    while (halfHeight / inSampleSize >= 500 && halfWidth / inSampleSize >= 500) {
                        inSampleSize *= 2
                    }
                    this.inSampleSize = inSampleSize
                }
                inJustDecodeBounds = false
                // Gives the decoder a 16 KB scratch buffer.
                inTempStorage = ByteArray(16 * 1024)
            }

            bitmap = BitmapFactory.decodeFile(selectedImagePath, options)

            ByteArrayOutputStream().apply {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, this)
            }

            // A file that does not decode keeps the image that was there before.
            if (bitmap != null) imagePath = viewModel.getPathFromUri(selectedImageUri)
        }
    }

    companion object {
        /**
         * Tags the storage request so onRequestPermissionsResult can recognise its answer.
         */
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1

        @JvmField
        var interstitialEnabled = true
    }


}
