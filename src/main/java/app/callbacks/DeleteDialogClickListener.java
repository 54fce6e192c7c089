/*
 * Dismisses the delete-note dialog held in a shared Ref when the clicked view fires.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.galrorix.mynotes.activities.UpdateNotes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteDialogClickListener implements View.OnClickListener {
	public final Ref.ObjectRef<AlertDialog> dialog;

	public DeleteDialogClickListener(Ref.ObjectRef<AlertDialog> dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Ref.ObjectRef<AlertDialog> dialog = this.dialog;
		final int UNSET_ID = UpdateNotes.UNSET_ID;
		// Throws if the ref itself is null. The ref's element must already hold the dialog before
		// any click, or dismiss() throws a NullPointerException.
		Intrinsics.checkNotNullParameter(dialog, "$dialogDeleteNote");
		((AlertDialog) dialog.element).dismiss();
	}
}
