package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import com.galrorix.mynotes.activities.AddNotes;
import com.galrorix.mynotes.activities.AddNotes.LoadImageCoroutine;
import com.galrorix.mynotes.activities.AddNotes.ShowImageCoroutine;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the image picker result for the note editor.
 */
public final class ImagePickResultListener implements ActivityResultCallback {
	public final AddNotes activity;

	public ImagePickResultListener(AddNotes activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object o) {
		final AddNotes activity = this.activity;
		ActivityResult result = (ActivityResult) o;
		final boolean enabled = AddNotes.enabled;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Cancelled picks, and results with no data or no URI, are ignored without any message.
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			if (data != null) {
				Uri data1 = data.getData();
				if (data1 != null) {
					// An exception while starting the load and display coroutines is shown as a
					// toast instead of crashing the screen.
					try {
						// Load the picked image in the background, then wait for it and show it.
						h7.n1_2 imageLoad = t3.b_2.j(LifecycleOwnerKt.getLifecycleScope(activity), h7.k0_2.b, new LoadImageCoroutine(activity, data1, null), 2);
						t3.b_2.k(new ShowImageCoroutine(imageLoad, activity, null));
					} catch (Exception unused) {
						Toast.makeText(activity, "Error in Displaying Image, Please inform to Developer to fix", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
}
