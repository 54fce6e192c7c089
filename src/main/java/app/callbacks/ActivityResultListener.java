package app.callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.MainActivity.ActivityResultSuspendAction;
import com.galrorix.mynotes.activities.MainActivity.NoteDeletedResultHandler;

public final class ActivityResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object value) {
        MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        // Code 100 only logs, and it does not need any data.
        if (result.getResultCode() == 100) {
            Log.e("MAINACTIVITY", "Updated Successfully.");
        }
        // Codes 4 and 5 act only when the result carries an intent.
        if (result.getData() != null) {
            int resultCode = result.getResultCode();
            // DeleteNoteClickListener sets code 5 with an intent holding isNoteDeleted, so that
            // result passes the data check.
            if (resultCode != 4) {
                // 5: the note was deleted
                if (resultCode == 5) {
                    t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new NoteDeletedResultHandler(activity, result, null), 2);
                }
            } else {
                t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new ActivityResultSuspendAction(activity, null), 2);
            }
        }
    }

    public ActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }
}
