/*
 * Handles the result of an image pick for AddNotes. A successful result carrying a content URI
 * starts a background job on the IO dispatcher to load the image, then a second job in the
 * activity's lifecycle scope that receives the first Job and shows the image.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import com.galrorix.mynotes.activities.AddNotes;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ImagePickResultListener implements ActivityResultCallback {
	public final AddNotes activity;

	public ImagePickResultListener(AddNotes activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object o) {
		final AddNotes activity = this.activity;
		ActivityResult result = (ActivityResult) o;
		// A cancelled pick, a missing Intent or a missing URI falls through and does nothing.
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			if (data != null) {
				Uri data1 = data.getData();
				if (data1 != null) {
					try {
						// Load the picked image in the background, then wait for it and show it.
						Job imageLoad = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> activity.new LoadImageCoroutine(data1).loadImage(c));
						// EmptyCoroutineContext adds nothing, so this job runs in the lifecycle
						// scope's own context. Both jobs are cancelled when the activity's
						// lifecycle is destroyed.
						BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> activity.new ShowImageCoroutine(imageLoad).showImage(c));
					} catch (Exception unused) {
						// Only exceptions thrown while the jobs are being launched reach this
						// catch. launch returns at once, so failures inside the jobs are not
						// caught here.
						Toast.makeText(activity, "Error in Displaying Image, Please inform to Developer to fix", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
}
