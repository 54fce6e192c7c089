/*
 * Handles the result of picking an image for UpdateNotes. When the result is OK and carries a Uri,
 * it starts two coroutines on the activity's lifecycle scope. One loads the image on the IO
 * dispatcher, and the other receives the loading Job and shows the picked image. A result that is
 * not OK or carries no Uri is ignored without notice.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galrorix.mynotes.activities.UpdateNotes;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImagePickedCallback implements ActivityResultCallback<ActivityResult> {
    public final UpdateNotes activity;

    @Override
    public final void onActivityResult(ActivityResult value) {
        UpdateNotes activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // The load's Job is kept and handed to ShowPickedImageTask, tying the
                        // display step to this particular load.
                        Job loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> activity.new LoadImageTask(uri).load(c));
                        // EmptyCoroutineContext adds no dispatcher, so this block runs on the
                        // lifecycle scope's own dispatcher rather than IO.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> activity.new ShowPickedImageTask(loadJob).show(c));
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
