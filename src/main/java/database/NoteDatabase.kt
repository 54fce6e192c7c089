package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import model.Note

/** The notes table: one row per note, ID given by the database. */
class NoteDatabase(context: Context) : SQLiteOpenHelper(context, "MyNotes.db", null, 1) {
    @JvmField val tableName = "Notes"
    @JvmField val idColumn = "ID"
    @JvmField val titleColumn = "Title"
    @JvmField val descColumn = "Description"
    @JvmField val dateColumn = "Date"
    @JvmField val colorColumn = "Color"
    @JvmField val imageColumn = "Image"
    @JvmField var notesList: ArrayList<Note>? = null
    @JvmField var database: SQLiteDatabase? = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $tableName ($idColumn INTEGER PRIMARY KEY AUTOINCREMENT, $titleColumn TEXT, " +
                "$descColumn TEXT, $dateColumn TEXT, $colorColumn TEXT, $imageColumn TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun count(): Int = DatabaseUtils.queryNumEntries(database, tableName).toInt()

    /** Returns the new row id, or -1 when the insert failed. */
    fun insert(values: ContentValues): Long = database!!.insert(tableName, null, values)

    /** Updates the row whose ID is whereArgs[0]; returns the number of rows changed. */
    fun updateRow(values: ContentValues, whereArgs: Array<String>): Int =
        database!!.update(tableName, values, "$idColumn=?", whereArgs)

    fun query(columns: Array<String>, selection: String, selectionArgs: Array<String>, orderBy: String): Cursor =
        database!!.query(tableName, columns, selection, selectionArgs, null, null, orderBy)
}
