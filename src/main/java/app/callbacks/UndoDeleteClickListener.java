/*
 * Click handler that undoes a note deletion. It launches, on the IO dispatcher in the activity's
 * lifecycle scope, a restore of the deleted note at its former list position.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galrorix.mynotes.activities.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.Note;

public final class UndoDeleteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Note deletedItem;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The note and position are fixed when the listener is built, so each deletion needs its
        // own listener; launch returns before the restore runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> MainActivityRestoreContinuationKt.mainActivityRestore(s, this.deletedItem, this.activity, this.position, c));
    }

    public UndoDeleteClickListener(MainActivity mainActivity, Note note, int position) {
        this.activity = mainActivity;
        this.deletedItem = note;
        this.position = position;
    }
}
