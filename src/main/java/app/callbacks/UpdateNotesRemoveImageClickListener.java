/*
 * Click handler that removes the image from a note being edited in UpdateNotes. It clears and
 * hides the image view, hides the remove button and sets imagePath to an empty string.
 */
package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.UpdateNotes;

public final class UpdateNotesRemoveImageClickListener implements View.OnClickListener {
    public final UpdateNotes activity;

    @Override
    public final void onClick(View view) {
        UpdateNotes activity = this.activity;
        // Setting a null bitmap drops the image from the view, not just hiding it.
        activity.binding.imageNoteDesc.setImageBitmap(null);
        activity.binding.imageNoteDesc.setVisibility(View.GONE);
        activity.findViewById(R.id.imageRemoveImg).setVisibility(View.GONE);
        activity.imagePath = "";
    }

    public UpdateNotesRemoveImageClickListener(UpdateNotes activity) {
        this.activity = activity;
    }
}
