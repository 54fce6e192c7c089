package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galrorix.mynotes.activities.UpdateNotes;
import com.galrorix.mynotes.activities.UpdateNotes.LoadImageTask;
import com.galrorix.mynotes.activities.UpdateNotes.ShowPickedImageTask;

import h7.n1_2;

public final class ImagePickedCallback implements ActivityResultCallback {
    public final UpdateNotes activity;

    @Override
    public final void onActivityResult(Object value) {
        UpdateNotes activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        // A cancelled pick, missing intent data or a null Uri is ignored without any message.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Only exceptions thrown while handing off the two tasks are caught here.
                    // Failures later inside the tasks do not reach this toast.
                    try {
                        // The job returned for LoadImageTask is passed into ShowPickedImageTask.
                        n1_2 loadJob = t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new LoadImageTask(activity, uri, null), 2);
                        t3.b_2.k(new ShowPickedImageTask(loadJob, activity, null));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Error in Displaying Image, Please contact Developer to fix", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    public ImagePickedCallback(UpdateNotes activity) {
        this.activity = activity;
    }
}
