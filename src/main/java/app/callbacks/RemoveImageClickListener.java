/*
 * Removes the image attached to the note being edited on AddNotes. It clears and hides the image
 * view, hides the remove control and resets imagePath to an empty string.
 */
package app.callbacks;

import android.view.View;

import app.databinding.NoteEditorBinding;
import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.AddNotes;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveImageClickListener implements View.OnClickListener {
	public final AddNotes activity;

	@Override
	public final void onClick(View view) {
		final AddNotes activity = this.activity;
		NoteEditorBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		// The bitmap is released from the view as well as hidden, so the old image is not shown
		// again if the view is made visible later.
		binding.noteImage.setImageBitmap(null);
		NoteEditorBinding binding2 = activity.binding;
		Intrinsics.checkNotNull(binding2);
		binding2.noteImage.setVisibility(View.GONE);
		activity.findViewById(R.id.imageRemoveImg).setVisibility(View.GONE);
		// An empty path is the value this listener leaves to mark that the note has no image.
		activity.imagePath = "";
	}

	public RemoveImageClickListener(AddNotes activity) {
		this.activity = activity;
	}
}
