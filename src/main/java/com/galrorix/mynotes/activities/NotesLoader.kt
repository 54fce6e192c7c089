/*
 * Queries the database for every note in the order chosen by the activity's sort setting, builds a
 * Note from each row and publishes the list through notesRef for a later step such as
 * notesListUpdater. notesRef ends holding one of three things. It holds the built list, or an
 * empty list when no rows come back or the sort order has no branch, or null when an exception
 * occurs before any row is read.
 */
package com.galrorix.mynotes.activities

import android.database.Cursor
import android.util.Log

import kotlin.jvm.internal.Ref

import model.Note

suspend fun notesLoader(activity: MainActivity, notesRef: Ref.ObjectRef<List<Note>?>) {
    var notes: ArrayList<Note>? = null

    try {
        // Every branch requests the same six columns and matches its sort column against a lone %
        // pattern. The branches differ only in the ordering clause.
        val cursor: Cursor? = when (activity.getSortOrder()) {
            1 -> MainActivity.DatabaseHolder.helper!!.query(
                arrayOf("ID", "Title", "Description", "Date", "Color", "Image"),
                "Title like ?",
                arrayOf("%"),
                "Title ASC"
            )
            2 -> MainActivity.DatabaseHolder.helper!!.query(
                arrayOf("ID", "Title", "Description", "Date", "Color", "Image"),
                "Description like ?",
                arrayOf("%"),
                "Description ASC"
            )
            3 -> MainActivity.DatabaseHolder.helper!!.query(
                arrayOf("ID", "Title", "Description", "Date", "Color", "Image"),
                "ID like ?",
                arrayOf("%"),
                "ID DESC"
            )
            4 -> MainActivity.DatabaseHolder.helper!!.query(
                arrayOf("ID", "Title", "Description", "Date", "Color", "Image"),
                "Color like ?",
                arrayOf("%"),
                "Color DESC"
            )
            else -> null
        }

        // moveToFirst returns false for a result with zero rows, so an empty list is published
        // rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            notes = ArrayList()
            do {
                val id = cursor.getInt(cursor.getColumnIndex("ID"));
                val title = cursor.getString(cursor.getColumnIndex("Title"));
                val description = cursor.getString(cursor.getColumnIndex("Description"));
                val date = cursor.getString(cursor.getColumnIndex("Date"));
                val noteColor = cursor.getString(cursor.getColumnIndex("Color"));
                val image = cursor.getString(cursor.getColumnIndex("Image"));

                notes.add(Note(id, title, description, date, noteColor, image))
            } while (cursor.moveToNext());
        } else {
            notesRef.element = emptyList()
        }
        cursor?.close()

    } catch (e: Exception) {
        e.printStackTrace();
        notesRef.element = null
        Log.d("log_main", "Error in Do Opearation Method: ${e.message}")
    }

    // This runs after the catch. A list that was started before a failure therefore replaces the
    // null that the catch set.
    if (notes != null) notesRef.element = notes
}
