/*
 * Swipe handler for MainActivity's notes list, built on SwipeNoMoveCallback so rows swipe left or
 * right but never move. On a swipe it reads the note at the row's adapter position and launches
 * mainActivitySwipeDelete with that note's id. It then shows a snackbar naming the note, with an
 * Undo action that receives the note and its position.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import model.Note;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SwipeDeleteCallback extends SwipeNoMoveCallback {
    public final MainActivity activity;

    // Deletes the swiped note and offers to undo it.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        MainActivity activity = this.activity;
        // The note is read before the delete is launched, so the snackbar and undo keep the Note
        // object after it leaves the list.
        Note note = activity.getNotesAdapter().notes.get(viewHolder.getAdapterPosition());
        String[] ids = {String.valueOf(note.id)};
        // This uses the Default dispatcher, unlike the other handlers, which use IO.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (s, c) -> MainActivitySwipeDeleteContinuationKt.mainActivitySwipeDelete(s, activity, viewHolder, ids, c));
        MainActivity undoActivity = this.activity;
        View itemView = viewHolder.itemView;
        // The position is read again here and passed with the note to UndoDeleteClickListener.
        int position = viewHolder.getAdapterPosition();
        Snackbar snackbar = Snackbar.make(itemView,
                new StringBuilder().append("Deleted '").append(note.title).append('\'').toString(), Snackbar.LENGTH_LONG);
        snackbar.setAction("Undo", new UndoDeleteClickListener(undoActivity, note, position));
        snackbar.show();
    }

    public SwipeDeleteCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
