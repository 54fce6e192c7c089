/*
 * Applies a notes list that an earlier step placed in notesRef to the activity's own mutable notes
 * list and its adapter. Each branch changes activity.notes first and then sends the matching
 * adapter notifications, so the two stay in step. The activity's clickedPosition is shared state
 * that the deletion-related branches read, and that state 6 clears. Any exception, such as a null
 * binding or notes list, is shown as a toast instead of propagating.
 */
package com.galrorix.mynotes.activities

import android.util.Log
import android.widget.Toast

import kotlin.jvm.internal.Ref

import model.Note

suspend fun notesListUpdater(notesRef: Ref.ObjectRef<List<Note>?>, requestedState: Int, activity: MainActivity, noteDeleted: Boolean) {
    try {
        val retrievedNotes = notesRef.element

        // A null element is how notesLoader reports a failed query, so in that case nothing on
        // screen changes.
        if (retrievedNotes != null) {
            when (requestedState) {
                3 -> { // Show the whole loaded list
                    activity.refreshNotes(retrievedNotes)
                }
                4 -> { // Put the first loaded note at the top when sorted by ID, else show the whole list
                    try {
                        // With exactly one loaded note, or with any order other than ID
                        // descending, the whole list is replaced. Otherwise element 0, which has
                        // the highest ID, is inserted at row 0.
                        if (retrievedNotes.size != 1 && activity.getSortOrder() == 3) {
                            activity.notes?.add(0, notesRef.element!![0])
                            activity.notesAdapter.notifyItemRangeInserted(0, 1)
                            activity.binding!!.recyclerView.scrollToPosition(0)
                            // Every row is rebound because the insert shifted all later positions
                            // by one.
                            activity.notesAdapter.notifyItemRangeChanged(0, activity.notes!!.size)
                        } else {
                            activity.refreshNotes(notesRef.element!!)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity.applicationContext, "Error in adding notes this block", Toast.LENGTH_LONG).show()
                    }
                }
                5 -> { // Remove the clicked note, then put it back or reload the list unless it was deleted
                    Log.d("updatelog", "Entered")
                    try {
                        // A clickedPosition past the end falls back to a full refresh. For
                        // example, position 4 in a 4-item list does this.
                        if (activity.clickedPosition < activity.notes!!.size) {
                            activity.notes!!.removeAt(activity.clickedPosition)

                            // When noteDeleted is true the row is only removed, never re-added.
                            if (noteDeleted) {
                                activity.notesAdapter.notifyItemRangeRemoved(activity.clickedPosition, 1)
                                activity.binding!!.recyclerView.scrollToPosition(activity.clickedPosition)
                                // Only rows from clickedPosition onward shifted. For example, if
                                // row 2 is clicked in a 5-item list, 4 items remain, so 4 - 2 = 2
                                // rows starting at index 2 are rebound.
                                activity.notesAdapter.notifyItemRangeChanged(activity.clickedPosition, activity.notes!!.size - activity.clickedPosition)
                            } else {
                                if (activity.getSortOrder() == 3) {
                                    // The note at the same index in the reloaded list replaces the
                                    // removed one, so the row is rebound in place rather than
                                    // moved.
                                    activity.notes!!.add(activity.clickedPosition, notesRef.element!![activity.clickedPosition])
                                    activity.notesAdapter.notifyItemRangeChanged(activity.clickedPosition, 1)
                                } else {
                                    activity.refreshNotes(notesRef.element!!)
                                }
                            }
                        } else {
                            activity.refreshNotes(notesRef.element!!)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity.applicationContext, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
                6 -> { // Remove the clicked note from the list and clear the selection
                    // A negative position means nothing is selected. Resetting to -1 afterwards
                    // stops a repeated call from removing a second row.
                    if (activity.clickedPosition >= 0) {
                        activity.notes!!.removeAt(activity.clickedPosition)
                        activity.notesAdapter.notifyItemRangeRemoved(activity.clickedPosition, 1)
                        activity.binding!!.recyclerView.scrollToPosition(activity.clickedPosition)
                        activity.notesAdapter.notifyItemRangeChanged(activity.clickedPosition, activity.notes!!.size - activity.clickedPosition)
                        activity.clickedPosition = -1
                    }
                }
            }
        }
    } catch (e: Exception) {
        Toast.makeText(activity.applicationContext, e.message, Toast.LENGTH_SHORT).show()
    }
}
