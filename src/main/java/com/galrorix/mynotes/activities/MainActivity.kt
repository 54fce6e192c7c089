/*
 * Shows the user's notes in a RecyclerView, loads them from the NoteDatabase kept in
 * DatabaseHolder, and backs them up to or restores them from a CSV file in a MyNotesBackup folder.
 * Loading goes through getAllNotes or loadNotes, which read off the main thread and then hand the
 * result to the adapter in a Main context. searchNotes filters the in-memory notes list without
 * touching the database. Sort order and the list or grid layout are stored in SharedPreferences
 * and read back by onCreate and the options menu. onCreate sets binding, DatabaseHolder.helper and
 * notes, which later methods read with !!, and backup or restore starts only from
 * onRequestPermissionsResult.
 */
package com.galrorix.mynotes.activities

import adapters.NotesAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.adcolony.sdk.AdColonyAppOptions
import com.galrorix.mynotes.R
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import database.NoteDatabase
import app.databinding.MainBinding
import helpers.ColorSettings
import helpers.ItemListener
import model.Note
import app.callbacks.ActivityResultListener
import app.callbacks.SwipeDeleteCallback
import app.callbacks.checkDataAvailabilityCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.opencsv.CSVReaderBuilder
import com.opencsv.CSVWriter
import com.opencsv.RFC4180ParserBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.util.Locale
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity(), ItemListener, CoroutineScope {

    /**
     * Supplies coroutineContext for the CoroutineScope interface and is cancelled in onDestroy.
     * The launches written in this file use lifecycleScope instead of this scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // SharedPreferences instances for the various preferences used in this activity
    private val themePrefs by lazy { getSharedPreferences("theme_prefs", MODE_PRIVATE) }
    /**
     * Holds "sort_order": 1 title, 2 description, 3 date, 4 color, as set by the options menu. 0
     * means never set, and onCreate turns that into 3.
     */
    private val sortPrefs by lazy { getSharedPreferences("sort feature", MODE_PRIVATE) }
    /**
     * Holds "view_order": true selects the single-column list layout and false the two-column
     * staggered grid.
     */
    private val viewPrefs by lazy { getSharedPreferences("view list", MODE_PRIVATE) }

    /**
     * Only getThemeMode is used here, to set the dark mode switch's starting state in onCreate.
     */
    private val settingsHelper by lazy { ColorSettings(this) }

    /**
     * Set by openNote to the adapter position of the tapped note. It stays -1 until a note has
     * been opened.
     */
    var clickedPosition = -1

    /**
     * Created on first use with this activity as its ItemListener, so taps reach openNote.
     */
    val notesAdapter: NotesAdapter by lazy { NotesAdapter(this) }

    private var searchFlag = 0
    /**
     * Null until onCreate assigns an empty list. refreshNotes refills this same instance, and
     * searchNotes filters it without changing it, so it keeps the full list while the adapter may
     * show a filtered one.
     */
    @JvmField var notes: ArrayList<Note>? = null
    @JvmField var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Created in onCreate on API 21 and above, and stays null if creation fails or is skipped.
     * onRestart uses a safe call and then registers nothing.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null

    // Notes updated or inserted by the CSV import (ImportCsvRowsCoroutine)
    @JvmField var importedCount = 0

    /**
     * getAllNotes enables this drawer item only while the database holds at least one row.
     */
    private var backupItem: MenuItem? = null
    private var restoreItem: MenuItem? = null

    private var darkModeItem: MenuItem? = null
    private var darkModeSwitch: SwitchCompat? = null
    /**
     * Set by onCreate and set back to null in onDestroy after super.onDestroy.
     */
    @JvmField var binding: MainBinding? = null

    /**
     * Applies the night mode right away through AppCompatDelegate and stores the theme number
     * under "prefs.theme". The dark mode switch passes 1 with MODE_NIGHT_YES and 0 with
     * MODE_NIGHT_NO.
     */
    fun saveTheme(defaultNightMode: Int, theme: Int) {
        AppCompatDelegate.setDefaultNightMode(defaultNightMode)
        themePrefs.edit().putInt("prefs.theme", theme).apply()
    }

    /**
     * Must run on the main thread because it touches the adapter and the RecyclerView. It replaces
     * the contents of notes in place rather than swapping the list, then hands that same list to
     * the adapter and attaches the adapter again. getAllNotes calls it inside
     * withContext(Dispatchers.Main).
     */
    fun refreshNotes(allNotes: List<Note>) {
        notes?.clear()
        notes?.addAll(allNotes)
        notesAdapter.updateNotes(notes!!)
        binding!!.recyclerView.adapter = notesAdapter
    }

    /**
     * Keeps the database helper in a static field so code outside this activity can reach it.
     * onCreate assigns a new NoteDatabase on every creation.
     */
    object DatabaseHolder {
        @JvmField var helper: NoteDatabase? = null
    }

    /**
     * Reads every row with a raw SELECT, then writes them as CSV on the IO dispatcher. Each
     * outcome ends with one toast, shown on Main. From API 30 the folder sits in the app's own
     * external files directory, and below that at the root of shared external storage.
     */
    suspend fun exportNotes() {
        val exportDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(getExternalFilesDir(null), "/MyNotesBackup")
        } else {
            File(
                Environment.getExternalStorageDirectory(),
                "/MyNotesBackup/"
            )
        }
        // Stays true when the folder already exists. mkdir creates only the last path segment, so
        // it returns false if a parent directory is missing.
        var success = true
        if (!exportDir.exists()) {
            success = exportDir.mkdir()
        }
        Log.d("export", "$success ${exportDir.absolutePath}")
        if (success) {
            val file = File(exportDir.toString() + "/Notes_Backup.csv")
            var exportList: ArrayList<Note> = ArrayList()
            exportList.clear()
            val databaseHelper = DatabaseHolder.helper!!
            // Returns before the file is opened, so with an empty table an older Notes_Backup.csv
            // is left as it was.
            if (databaseHelper.count() <= 0) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "No Notes are available to Backup", Toast.LENGTH_SHORT)
                        .show()
                }
                return
            }
            // A fresh list on each export keeps rows from an earlier run from being written again.
            databaseHelper.notesList = ArrayList()
            val sqLiteDatabase = databaseHelper.database
            try {
                val cursor: Cursor? = sqLiteDatabase?.rawQuery("SELECT * FROM ${databaseHelper.tableName}", null)
                // If the query or a column lookup throws, the catch below only prints the trace,
                // and the export goes on with the rows gathered so far, possibly none.
                if (cursor!!.moveToFirst()) {
                    do {
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow(databaseHelper.idColumn))
                        val title = cursor.getString(cursor.getColumnIndexOrThrow(databaseHelper.titleColumn))
                        val desc = cursor.getString(cursor.getColumnIndexOrThrow(databaseHelper.descColumn))
                        val date = cursor.getString(cursor.getColumnIndexOrThrow(databaseHelper.dateColumn))
                        val color = cursor.getString(cursor.getColumnIndexOrThrow(databaseHelper.colorColumn))
                        val image = cursor.getString(cursor.getColumnIndexOrThrow(databaseHelper.imageColumn))
                        databaseHelper.notesList?.add(Note(id, title, desc, date, color, image))
                    } while (cursor.moveToNext())
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The note objects are read from databaseHelper.notesList, where the cursor loop
            // stored them.
            exportList = databaseHelper.notesList!!
            try {
                withContext(Dispatchers.IO) {
                    // FileWriter opens without append, so each backup replaces the previous file's
                    // contents. use closes the writer, and with it the file, even if a write
                    // throws.
                    CSVWriter(FileWriter(file.toString())).use { writer ->
                        for (note in exportList) {
                            // One quoted CSV record per note with six fields in the order id,
                            // title, description, date, color, image; commas, quotes and line
                            // breaks stay inside their field, and a null field is written empty.
                            // importNotes reads the fields back by these positions, so both sides
                            // must change together.
                            writer.writeNext(arrayOf("${note.id}", note.title, note.description, note.date, note.color, note.image))
                        }
                    }
                }
                // Reached only after the IO block returns, so the toast appears once the file has
                // been written and closed.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "Backup saved to $file", Toast.LENGTH_SHORT).show()
                }
            } catch (e: FileNotFoundException) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "Backup failed: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(this@MainActivity, "Unable to create backup folder", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the progress bar, reads the CSV from the path exportNotes writes to, inserts each
     * usable record, hides the bar, then reports the result and reloads the list. Must run off the
     * main thread, and the permission result launches it on IO.
     */
    suspend fun importNotes() {
        withContext(Dispatchers.Main) {
            binding!!.mainProgress.visibility = View.VISIBLE
        }
        searchFlag = 0
        // Must match the folder and file name that exportNotes uses, or a restore will not find
        // the backup.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(getExternalFilesDir(null), "/MyNotesBackup/Notes_Backup.csv")
        } else {
            File(
                Environment.getExternalStorageDirectory(),
                "/MyNotesBackup/Notes_Backup.csv"
            )
        }

        if (file.exists()) {
            var error: Exception? = null
            // The exception is kept rather than thrown, so the progress bar is hidden and a toast
            // appears even when reading fails part way. Rows inserted before the failure stay in
            // the table.
            try {
                withContext(Dispatchers.IO) {
                    val databaseHelper = DatabaseHolder.helper!!
                    CSVReaderBuilder(FileReader(file)).withCSVParser(RFC4180ParserBuilder().build()).build().use { reader -> reader.forEach { values ->
                        // Records with fewer than six fields are skipped, and fields past the sixth
                        // are ignored. values[0], the old id, is never stored, so the database
                        // gives each row a new id. For "7,Shop,Milk,d,c,i" a row titled "Shop" is
                        // inserted under a new id.
                        if (values.size >= 6) {
                            val contentValues = ContentValues()
                            contentValues.put(databaseHelper.titleColumn, values[1])
                            contentValues.put(databaseHelper.descColumn, values[2])
                            contentValues.put(databaseHelper.dateColumn, values[3])
                            contentValues.put(databaseHelper.colorColumn, values[4])
                            contentValues.put(databaseHelper.imageColumn, values[5])
                            // Every valid record is inserted with no check against rows already
                            // present, so restoring the same file twice doubles the notes.
                            databaseHelper.database?.insert(databaseHelper.tableName, null, contentValues)
                        }
                    } }
                }
            } catch (e: Exception) {
                error = e
            }

            // A read error is only logged, and the user still sees one of the two toasts below.
            if (error != null) {
                Log.d("import_log", "Error importing:" + error.message)
            }

            withContext(Dispatchers.Main) {
                binding!!.mainProgress.visibility = View.GONE
            }

            val databaseHelper = DatabaseHolder.helper!!
            // count covers the whole table, not just this import. For example, with 5 notes
            // already stored and a backup file holding no valid records, the user still sees
            // "Notes restored".
            if (databaseHelper.count() <= 0) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "No Notes found in the backup", Toast.LENGTH_SHORT).show()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "Notes restored", Toast.LENGTH_SHORT).show()
                }
                // Clears the in-memory list, then reloads. With isSearching false, getAllNotes
                // calls refreshNotes and fills the list again.
                notes?.clear()
                getAllNotes(3, false)
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(this@MainActivity, "No backup found at ${file.absolutePath}", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    @SuppressLint("Range")
    suspend fun getAllNotes(orderBy: Int, isSearching: Boolean) {
        // coroutineScope does not return until its child work is done, so
        // checkDataAvailabilityCoroutine below runs only after the load and the Main step have
        // finished.
        coroutineScope {
            var allNotes: ArrayList<Note>? = null
            async {
                // notesLoader fills the Ref's element, which is then copied into a new ArrayList.
                // If the element is left null, allNotes stays null. The async is awaited at once,
                // so this step runs in sequence on the caller's dispatcher, which is IO for every
                // caller in this file.
                allNotes = Ref.ObjectRef<List<Note>?>().also { notesLoader(this@MainActivity, it) }.element?.let { ArrayList(it) }
            }.await()
            withContext(Dispatchers.Main) {
                binding?.mainProgress?.visibility = View.GONE
                // While searching, the loaded notes are not applied, so a filtered adapter list is
                // left in place. The progress bar is hidden either way.
                if (!isSearching) {
                    refreshNotes(allNotes!!)
                }
            }
            // lifecycleScope.launch is not a child of this coroutineScope, so getAllNotes can
            // return before the count finishes. runOnUiThread is needed because this coroutine
            // runs on IO and the item belongs to the UI.
            lifecycleScope.launch(Dispatchers.IO) {
                val hasNotes = DatabaseHolder.helper!!.count() > 0
                runOnUiThread {
                    backupItem?.isEnabled = hasNotes
                }
            }
        }
        checkDataAvailabilityCoroutine(this)
    }

    companion object {
        /**
         * Request codes 1 and 2 are matched in onRequestPermissionsResult. Code 3 is passed to
         * startUpdateFlowForResult.
         */
        const val PERMISSION_CODE_IMPORT = 1
        const val PERMISSION_CODE_EXPORT = 2
        const val UPDATE_REQUEST_CODE = 3
    }

    fun getSortOrder(): Int {
        // Returns 0 when nothing has been stored yet, which onCreate treats as a first run.
        return sortPrefs.getInt("sort_order", 0)
    }

    fun setSortOrder(sortOrder: Int) {
        sortPrefs.edit().putInt("sort_order", sortOrder).apply()
    }

    fun setViewOrder(viewOrder: Boolean) {
        viewPrefs.edit().putBoolean("view_order", viewOrder).apply()
    }

    /**
     * Matches a note when its title or description contains the keyword, ignoring case with
     * Locale.ROOT. An empty keyword matches every note because contains("") is true, so clearing
     * the query shows the full list again. Only the adapter receives the filtered list, and notes
     * is left unchanged.
     */
    suspend fun searchNotes(keyword: String) {
        val filteredNotes: ArrayList<Note> = ArrayList()
        val filterText = keyword.lowercase(Locale.ROOT)
        for (note in notes!!) {
            if (note.title!!.lowercase(Locale.ROOT).contains(filterText) || note.description!!.lowercase(
                    Locale.ROOT
                ).contains(
                    filterText
                )
            ) {
                filteredNotes.add(note)
            }
        }

        withContext(Dispatchers.Main) {
            notesAdapter.updateNotes(filteredNotes)
            binding!!.recyclerView.adapter = notesAdapter
        }
    }

    // Updates the list when a note screen returns: 4 added, 5 updated or deleted (ActivityResultListener)
    val openNoteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    /** Reloads the notes in the stored order and applies them to the list as state says (notesListUpdater). */
    suspend fun loadNotes(state: Int, noteDeleted: Boolean) {
        // Unlike getAllNotes, the loader runs directly in the caller's context with no async
        // wrapper. The availability check runs only after the Main step has returned.
        val notesRef = Ref.ObjectRef<List<Note>?>()
        notesLoader(this, notesRef)
        withContext(Dispatchers.Main) { notesListUpdater(notesRef, state, this@MainActivity, noteDeleted) }
        checkDataAvailabilityCoroutine(this)
    }

    /**
     * App Update listener
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Once a flexible update has finished downloading, completeUpdate starts the install,
            // which restarts the app.
            appUpdateManager?.completeUpdate()
        }
    }

    override fun onCreate(bundle: Bundle?) {

        // binding must be set before anything below, because every later step reads it with !!.
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setSupportActionBar(binding!!.toolBar)

        // Every method here gets the database through this field, so it has to be assigned before
        // the load below is launched.
        DatabaseHolder.helper = NoteDatabase(this)
        // On a first run the stored sort order is 0. It becomes 3 (date), and the list layout is
        // chosen, so the view_order read below gives true.
        if (getSortOrder() == 0) {
            setSortOrder(3)
            setViewOrder(true)
        }

        binding!!.mainProgress.visibility = View.VISIBLE
        // Loads on IO while the rest of onCreate keeps running. The progress bar set just above is
        // hidden when getAllNotes reaches its Main step.
        lifecycleScope.launch(Dispatchers.IO) {
            getAllNotes(3, false)
        }
        val shouldUseLinearLayoutManager = viewPrefs.getBoolean("view_order", false)

        // Setting Layout Manager
        if (shouldUseLinearLayoutManager) {
            binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
            // Padding is in pixels. The same values are used again in onOptionsItemSelected when
            // the layout is switched, so both places should change together.
            binding!!.recyclerView.setPadding(10, 0, 10, 12)
        } else {
            binding!!.recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding!!.recyclerView.setPadding(0, 0, 12, 12)
        }
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter is attached with an empty list so the RecyclerView has an adapter before the
        // first load finishes.
        notes = ArrayList()
        notesAdapter.updateNotes(notes!!)
        binding!!.recyclerView.adapter = notesAdapter

        MobileAds.initialize(this) { }

        // Sets the AdColony mediation privacy options before the banner request made further down.
        val appOptions = AdColonyMediationAdapter.getAppOptions()
        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
        appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")

        // Set up the drawer toggle on the toolbar
        drawerToggle = ActionBarDrawerToggle(this, binding!!.drawerLayout, binding!!.toolBar, R.string.drawer_open, R.string.drawer_close)
        binding!!.drawerLayout.addDrawerListener(drawerToggle!!)
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle!!.syncState()
        // A null tint list keeps each drawer icon's own colors instead of one tint for all.
        binding!!.navView.itemIconTintList = null

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                /**
                 * App Update mechanism
                 */
                appUpdateManager = AppUpdateManagerFactory.create(this)

                val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

                // Starts the flexible update flow only when an update is available and that update
                // type is allowed. The result comes back under UPDATE_REQUEST_CODE.
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                    ) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            this,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                            UPDATE_REQUEST_CODE
                        )
                    }
                }
                // onStop removes the listener and onRestart registers it again, so it is active
                // while the screen is started.
                appUpdateManager!!.registerListener(installStateListener)
            }
        } catch (e: Exception) {
            // Any exception while setting up the update is only logged, and the screen carries on
            // without update handling.
            Log.d("MainActivity", "Update failed")
        }

        // Attaches the swipe callback to the notes list. SwipeDeleteCallback gets this activity as
        // its argument.
        val itemTouchHelper = ItemTouchHelper(SwipeDeleteCallback(this))
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)

        // Kept in fields so getAllNotes can enable or disable the backup entry later.
        backupItem = binding!!.navView.menu.findItem(R.id.backup)
        restoreItem = binding!!.navView.menu.findItem(R.id.restore)

        darkModeItem = binding!!.navView.menu.findItem(R.id.action_darkmode)
        // The switch lives in the drawer item's action view. If either is missing the field stays
        // null, and the safe calls below then do nothing.
        darkModeSwitch = darkModeItem?.actionView?.findViewById(R.id.drawer_switch)

        // Load the banner ad
        val adRequest = AdRequest.Builder().build()
        binding!!.adView.loadAd(adRequest)

        // Reload the banner ad after it has been closed
        binding!!.adView.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Loads the same request again, so a new banner replaces one the user has closed.
                binding?.adView?.loadAd(adRequest)
            }
        }
        binding!!.navView.menu.findItem(R.id.allnotes).setChecked(true)

        // Set up the navigation view listener
        binding!!.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Backup and restore ask for the same two permissions and differ only in the
                // request code. The actual work starts in onRequestPermissionsResult. For any item
                // the drawer is closed, and returning true marks the item as selected.
                R.id.backup -> ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    PERMISSION_CODE_EXPORT
                )
                R.id.restore -> ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    PERMISSION_CODE_IMPORT
                )
            }
            binding!!.drawerLayout.closeDrawers()
            true
        }
        binding!!.fabAdd.setOnClickListener { openAddNoteAction(this) }
        binding!!.searchViewBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submit and change run the same search, and only when notes is not empty.
            // Otherwise the list stays invisible, as the search action left it. Returning false
            // leaves the SearchView's own handling in place.
            override fun onQueryTextSubmit(s: String): Boolean {
                if (notes!!.size != 0) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        searchNotes(s)
                    }
                    binding!!.recyclerView.visibility = View.VISIBLE
                }
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                try {
                    if (notes!!.size != 0) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            searchNotes(s)
                        }

                        binding!!.recyclerView.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        })

        // Set the value of the switch based on the stored dark mode setting
        when (settingsHelper.getThemeMode()) {
            0 -> darkModeSwitch?.isChecked = false
            1 -> darkModeSwitch?.isChecked = true
        }

        // Handle the event when the user checks or unchecks the dark mode switch
        darkModeSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                saveTheme(AppCompatDelegate.MODE_NIGHT_YES, 1)
            } else {
                saveTheme(AppCompatDelegate.MODE_NIGHT_NO, 0)
            }
        }
    }

    // Controls whether the sort, search and delete menu items are shown
    private var menuItemsShown: Boolean = true
        set(value) {
            // The menu is rebuilt only when the value really changes, so repeated calls with the
            // same value cost nothing.
            val oldValue = field
            field = value
            if (oldValue != value) {
                invalidateOptionsMenu()
            }
        }

    fun showMenuItems(shown: Boolean) {
        menuItemsShown = shown
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started in this activity's own scope. Coroutines in
        // lifecycleScope are cancelled by the lifecycle.
        scope.cancel()
        binding = null
    }

    override fun onRestart() {
        super.onRestart()
        appUpdateManager?.registerListener(installStateListener)
    }

    override fun onStop() {
        // Pairs with registerListener in onCreate and onRestart.
        appUpdateManager!!.unregisterListener(installStateListener)
        super.onStop()
    }

    override fun openNote(note: Note, position: Int) {
        // Remembers the tapped position before launching. The screen's result comes back through
        // openNoteLauncher to ActivityResultListener.
        clickedPosition = position
        val intent = Intent(this, UpdateNotes::class.java)
        intent.putExtra("note", note)
        intent.putExtra("position", position)
        intent.putExtra("isViewOrUpdate", true)
        openNoteLauncher.launch(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Check if search view is visible and back button is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK && binding!!.searchViewBar.isVisible) {
            showMenuItems(true)
            binding!!.toolBar.title = "My Notes"
            binding!!.searchViewBar.onActionViewCollapsed()
            binding!!.searchViewBar.isVisible = false
            binding!!.appTitle.isVisible = true
            binding!!.toolBar.navigationIcon = null
            binding!!.toolBar.clearFocus()
            lifecycleScope.launch(Dispatchers.IO) {
                getAllNotes(3, false)
            }
            binding!!.recyclerView.visibility = View.VISIBLE

            // Recreate the drawer toggle on the toolbar, in place of the old one
            binding!!.drawerLayout.removeDrawerListener(drawerToggle!!)
            drawerToggle = ActionBarDrawerToggle(this, binding!!.drawerLayout, binding!!.toolBar, R.string.drawer_open, R.string.drawer_close)
            binding!!.drawerLayout.addDrawerListener(drawerToggle!!)
            drawerToggle!!.syncState()

            // Consume the event and don't propagate it further
            return false
        }

        // Let the system handle all other cases
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        val itemsToHideAndDisable = listOf(
            R.id.sort,
            R.id.search,
            R.id.sort_by_title,
            R.id.sort_by_desc,
            R.id.sort_by_date,
            R.id.sort_by_color,
            R.id.delete_all
        )
        // When the items are hidden, the sort item is also disabled. Returning false keeps the
        // options menu from being shown at all.
        return if (!menuItemsShown) {
            menu?.findItem(R.id.sort)?.isEnabled = menuItemsShown

            // Hide the menu items
            itemsToHideAndDisable.forEach { menu?.findItem(it)?.isVisible = false }
            false
        } else {
            // Show the menu items
            itemsToHideAndDisable.forEach { menu?.findItem(it)?.isVisible = true }
            // The toggle is labelled with the layout it switches to. For example, with the list
            // layout active it reads "Grid View" and shows the grid icon.
            val shouldUseLinearLayoutManager = viewPrefs.getBoolean("view_order", false)
            // Title and icon of the layout toggle
            if (shouldUseLinearLayoutManager) {
                menu!!.findItem(R.id.recycler_view_order).setTitle("Grid View")
                menu.findItem(R.id.recycler_view_order).setIcon(R.drawable.ic_gridview)
            } else {
                menu!!.findItem(R.id.recycler_view_order).setTitle("List View")
                menu.findItem(R.id.recycler_view_order).setIcon(R.drawable.ic_listview)
            }
            // Update the menu items based on the preferences
            when (getSortOrder()) {
                1 -> menu.findItem(R.id.sort_by_title).isChecked =
                    true
                2 -> menu.findItem(R.id.sort_by_desc).isChecked =
                    true
                3 -> menu.findItem(R.id.sort_by_date).isChecked =
                    true
                4 -> menu.findItem(R.id.sort_by_color).isChecked =
                    true
            }
            // menu was already dereferenced with !! above, so it is known to be non-null here.
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each sort branch stores a different order, clears the list and reloads. The argument
            // passed to getAllNotes is 3 in every branch, so only the stored value differs between
            // them.
            R.id.sort_by_date -> {
                item.isChecked = true
                setSortOrder(3)
                notes?.clear()
                lifecycleScope.launch(Dispatchers.IO) { getAllNotes(3, false) }
            }
            R.id.sort_by_title -> {
                // Unlike the other sort options, choosing title again while it is already checked
                // does nothing.
                if (!item.isChecked) {
                    item.isChecked = true
                    setSortOrder(1)
                    notes?.clear()
                    lifecycleScope.launch(Dispatchers.IO) { getAllNotes(3, false) }
                }
            }
            R.id.sort_by_desc -> {
                item.isChecked = true
                setSortOrder(2)
                notes?.clear()
                lifecycleScope.launch(Dispatchers.IO) { getAllNotes(3, false) }
            }
            R.id.sort_by_color -> {
                item.isChecked = true
                setSortOrder(4)
                notes?.clear()
                lifecycleScope.launch(Dispatchers.IO) { getAllNotes(3, false) }
            }
            // Asks for confirmation in a custom dialog. Only the Yes button deletes, and an empty
            // list shows a toast instead of the dialog.
            R.id.delete_all -> {
                if (notes!!.isNotEmpty()) {
                    notes?.let { _notes ->
                        var alertDialog: AlertDialog? = null
                        if (alertDialog == null) {
                            val view = LayoutInflater.from(this)
                                .inflate(R.layout.layout_delete_note, null)
                            alertDialog = AlertDialog.Builder(this@MainActivity).setView(view).create()
                            alertDialog?.apply {
                                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                window!!.attributes.windowAnimations = R.style.animation
                            }

                            view.findViewById<TextView>(R.id.textDeleteNoteTitle).text =
                                getString(R.string.delete_notes)
                            view.findViewById<Button>(R.id.textDeleteNote).text = getString(R.string.yes)
                            view.findViewById<Button>(R.id.textCancel).text = getString(R.string.no)
                            view.findViewById<TextView>(R.id.textDeleteNoteMessage).text =
                                getString(R.string.delete_notes_desc)

                            view.findViewById<Button>(R.id.textDeleteNote).setOnClickListener {
                                val databaseHelper = DatabaseHolder.helper!!
                                // A null where clause deletes every row in the table. The
                                // in-memory list is then cleared and passed to the adapter, so
                                // screen and database agree without a reload.
                                databaseHelper.database?.delete(databaseHelper.tableName, null, null)
                                _notes.clear()
                                notesAdapter.updateNotes(_notes)
                                lifecycleScope.launch(Dispatchers.IO) { checkDataAvailabilityCoroutine(this@MainActivity) }
                                alertDialog?.dismiss()
                            }

                            view.findViewById<Button>(R.id.textCancel).setOnClickListener {
                                alertDialog?.dismiss()
                            }
                        }
                        alertDialog?.show()
                    }

                } else {
                    Toast.makeText(this, "No Notes are available to Delete", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Enters search mode. The menu items are hidden, the search bar takes the title's
            // place, and the list stays invisible until a query runs on a non-empty notes list.
            R.id.search -> {
                showMenuItems(false)

                // Load the slide-right animation
                val animation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.slide_right
                )

                // Show the search view and hide other views
                binding!!.searchViewBar.isVisible = true
                binding!!.appTitle.isVisible = false
                binding!!.toolBar.setNavigationIcon(R.drawable.ic_back)
                binding!!.searchViewBar.onActionViewExpanded()
                binding!!.searchViewBar.clearFocus()
                binding!!.searchViewBar.requestFocusFromTouch()
                showSoftKeyboard(binding!!.searchViewBar)

                // Start the slide-right animation on the toolbar
                binding!!.toolBar.startAnimation(animation)

                // Hide the recycler view
                binding!!.recyclerView.visibility = View.INVISIBLE

                // Close the search when the back arrow on the toolbar is pressed
                binding!!.toolBar.setNavigationOnClickListener {
                    // The toolbar's back arrow goes through the same path as the hardware back
                    // key, which also puts the drawer toggle back.
                    onKeyDown(KeyEvent.KEYCODE_BACK, null)
                }
            }
            R.id.recycler_view_order -> {
                val shouldUseLinearLayoutManager = viewPrefs.getBoolean("view_order", false)
                // Flips the stored layout and swaps the layout manager straight away. The item's
                // title and icon name the layout the next tap will switch to.
                if (shouldUseLinearLayoutManager) {
                    setViewOrder(false)
                    item.title = "List View"
                    item.setIcon(R.drawable.ic_listview)
                    binding!!.recyclerView.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    binding!!.recyclerView.setPadding(0, 0, 12, 12)
                } else {
                    setViewOrder(true)
                    item.title = "Grid View"
                    item.setIcon(R.drawable.ic_gridview)
                    binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
                    binding!!.recyclerView.setPadding(10, 0, 10, 12)
                }
                binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
                binding!!.recyclerView.setHasFixedSize(true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSoftKeyboard(view: View) {
        // The keyboard is requested only on API 29 and above. On older versions nothing is done
        // here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, WRITE_EXTERNAL_STORAGE in both requests, decides access. An empty
        // result array, as from an interrupted request, counts as denied.
        val hasPermission =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        val message: String
        when (requestCode) {
            // A grant launches the export on IO and returns early, so no toast is shown here.
            // Export reports its own outcome.
            PERMISSION_CODE_EXPORT -> {
                if (hasPermission) {
                    // Permission granted
                    lifecycleScope.launch(Dispatchers.IO) {
                        exportNotes()
                    }
                    return
                } else {
                    message = "Permission Denied"
                }
            }
            PERMISSION_CODE_IMPORT -> {
                if (hasPermission) {
                    // Permission granted
                    lifecycleScope.launch(Dispatchers.IO) {
                        importNotes()
                    }
                    return
                } else {
                    message =
                        "Permission Denied while importing: Please ensure storage permissions are enabled"
                }
            }
            else -> return  // Not an expected request code
        }

        // Reached only on a denial, with the message chosen for the export or the import request.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
