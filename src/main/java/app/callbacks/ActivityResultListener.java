/*
 * Handles results returned to MainActivity. It logs result code 100, and when the result carries
 * an Intent it picks follow-up work by result code. Code 4 launches activityResultSuspendAction
 * and code 5 launches noteDeletedResultHandler with the result. Both run on the activity's
 * lifecycle scope with the IO dispatcher, and any other code does nothing further.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.ActivityResultSuspendActionKt;
import com.galrorix.mynotes.activities.NoteDeletedResultHandlerKt;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult value) {
        MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        // The log check runs before the data check, so code 100 is logged even when the result has
        // no Intent.
        if (result.getResultCode() == 100) {
            Log.e("MAINACTIVITY", "Updated Successfully.");
        }
        // Without an Intent neither coroutine is launched, whatever the code; for example, code 5
        // with null data is ignored.
        if (result.getData() != null) {
            int resultCode = result.getResultCode();
            if (resultCode != 4) {
                // 5: the note was deleted
                if (resultCode == 5) {
                    // This work is tied to the activity's lifecycle scope, so it is cancelled when
                    // that scope ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> NoteDeletedResultHandlerKt.noteDeletedResultHandler(activity, result, c));
                }
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ActivityResultSuspendActionKt.activityResultSuspendAction(activity, c));
            }
        }
    }

    public ActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }
}
