package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galrorix.mynotes.activities.UpdateNotes;

import app.entities.Note;
import kotlin.jvm.internal.Ref;

public final class DeleteNoteClickListener implements View.OnClickListener {
    public final Note note;
    public final UpdateNotes activity;
    public final Ref.ObjectRef dialogRef;

    // Deletes the note, reports it to the caller and closes the screen.
    @Override
    public final void onClick(View view) {
        Note note = this.note;
        UpdateNotes activity = this.activity;
        Ref.ObjectRef dialogRef = this.dialogRef;
        String[] ids = {String.valueOf(note.id)};
        // Only the note id is passed on, as a one-element string array.
        t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new DeleteNoteTask(ids, null), 2);
        Intent intent = new Intent();
        intent.putExtra("isNoteDeleted", true);
        // ActivityResultListener reads code 5 with data as a deleted note. The result must be set
        // before finish() to reach the caller.
        activity.setResult(5, intent);
        ((AlertDialog) dialogRef.element).dismiss();
        activity.finish();
    }

    public DeleteNoteClickListener(Note note, UpdateNotes activity, Ref.ObjectRef dialogRef) {
        this.note = note;
        this.activity = activity;
        this.dialogRef = dialogRef;
    }
}
