/*
 * Handles the back control of the AddNotes screen by hiding the soft keyboard through the shared
 * InputMethodManager in AddNotes.InputMethodHolder and then finishing the activity.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galrorix.mynotes.activities.AddNotes;
import kotlin.jvm.internal.Intrinsics;

public final class AddNotesBackClickListener implements View.OnClickListener {
	public final AddNotes activity;

	public AddNotesBackClickListener(AddNotes activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final AddNotes activity = this.activity;
		AddNotes.InputMethodHolder.INSTANCE.getClass();
		InputMethodManager inputMethodManager = AddNotes.InputMethodHolder.inputMethodManager;
		// Throws a NullPointerException if the holder's InputMethodManager has not been set before
		// the click.
		Intrinsics.checkNotNull(inputMethodManager);
		View currentFocus = activity.getCurrentFocus();
		// With no focused view the token passed is null. The keyboard is hidden before finish() is
		// called, while the activity's window still exists.
		inputMethodManager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
		activity.finish();
	}
}
