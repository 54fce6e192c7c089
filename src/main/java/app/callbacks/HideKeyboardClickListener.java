/*
 * Click handler for UpdateNotes that hides the soft keyboard from the focused window and then
 * finishes the activity.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galrorix.mynotes.activities.UpdateNotes;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final UpdateNotes activity;

    public HideKeyboardClickListener(UpdateNotes activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdateNotes activity = this.activity;
        InputMethodManager manager = activity.inputMethodManager;
        View currentFocus = activity.getCurrentFocus();
        // When no view has focus, null is passed as the window token instead of calling a method
        // on a null view.
        manager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
        activity.finish();
    }
}
