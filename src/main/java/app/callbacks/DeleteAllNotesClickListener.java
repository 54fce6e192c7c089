/*
 * Handles the confirm button of a delete-all dialog. A click shows a toast with the size of the
 * note list passed in, starts the deletion on the IO dispatcher in the activity's lifecycle scope,
 * and dismisses the dialog held in the shared reference.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galrorix.mynotes.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.Note;

public final class DeleteAllNotesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final List<Note> notes;
    /**
     * The dialog is read from the reference only at click time, so it may be stored there after
     * this listener is built.
     */
    public final Ref.ObjectRef<AlertDialog> dialog;

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity, "Deleted All " + this.notes.size(), Toast.LENGTH_SHORT).show();
        // launch returns at once, so the dialog closes before the deletion ends, and the toast
        // count is the list size, not a count of deleted rows.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> MainActivityDeleteAllContinuationKt.mainActivityDeleteAll(this.activity, c));
        ((AlertDialog) this.dialog.element).dismiss();
    }

    public DeleteAllNotesClickListener(MainActivity mainActivity, ArrayList arrayList, Ref.ObjectRef dialogRef) {
        this.activity = mainActivity;
        this.notes = arrayList;
        this.dialog = dialogRef;
    }
}
