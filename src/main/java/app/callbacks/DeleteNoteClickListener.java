/*
 * Lets UpdateNotes delete the note it shows. It launches DeleteNoteCoroutine with the note's id on
 * the activity's lifecycle scope with the IO dispatcher. It then returns result code 5 with the
 * boolean extra isNoteDeleted, dismisses the dialog held in the shared reference and finishes the
 * activity.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galrorix.mynotes.activities.UpdateNotes;

import model.Note;
import kotlin.jvm.internal.Ref;

public final class DeleteNoteClickListener implements View.OnClickListener {
    public final Note note;
    public final UpdateNotes activity;
    /**
     * onClick casts element to AlertDialog and dismisses it, so element must already hold that
     * dialog when a click arrives.
     */
    public final Ref.ObjectRef dialogRef;

    // Deletes the note, reports it to the caller and closes the screen.
    @Override
    public final void onClick(View view) {
        Note note = this.note;
        UpdateNotes activity = this.activity;
        Ref.ObjectRef dialogRef = this.dialogRef;
        // The id is passed as a one-element string array; for example, id 42 becomes {"42"}.
        String[] ids = {String.valueOf(note.id)};
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteNoteCoroutine(ids, null));
        Intent intent = new Intent();
        intent.putExtra("isNoteDeleted", true);
        // Code 5 matches the deleted-note branch of ActivityResultListener, which also needs a
        // non-null Intent such as this one.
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
