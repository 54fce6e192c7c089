/*
 * Dialog button handler that starts confirmDialogCoroutine for MainActivity on its lifecycle scope
 * with the IO dispatcher, whichever button was pressed.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.content.DialogInterface;

import com.galrorix.mynotes.activities.MainActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity supplies both the lifecycle scope and the argument handed to the coroutine.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        // The import is launched first. The dialog is then dismissed right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ConfirmDialogCoroutineKt.confirmDialogCoroutine(activity, c));
        dialog.dismiss();
    }

    public ConfirmDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
