package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import app.entities.Note;

public final class SwipeDeleteCallback extends SwipeNoMoveCallback {
    public final MainActivity activity;

    // Deletes the swiped note and offers to undo it.
    @Override
    public final void f(RecyclerView.ViewHolder viewHolder) {
        MainActivity activity = this.activity;
        // The note is read before the delete is handed off, so its id and title are still
        // available for the snackbar and undo.
        Note note = activity.getNotesAdapter().notes.get(viewHolder.c());
        String[] ids = {String.valueOf(note.id)};
        // This uses dispatcher h7.k0_2.a, unlike the other handlers, which use h7.k0_2.b.
        t3.b_2.j(a6.c_2.e(this.activity), h7.k0_2.a, new DeleteSwipedNoteTask(this.activity, viewHolder, ids, null), 2);
        MainActivity undoActivity = this.activity;
        View itemView = viewHolder.itemView;
        // The position at swipe time is handed to the undo listener.
        int position = viewHolder.c();
        Snackbar snackbar = Snackbar.make(itemView,
                new StringBuilder().append("Deleted '").append(note.title).append('\'').toString(), Snackbar.LENGTH_LONG);
        snackbar.setAction("Undo", new UndoDeleteClickListener(undoActivity, note, position));
        snackbar.k();
    }

    public SwipeDeleteCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
