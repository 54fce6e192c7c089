/*
 * Click handler that dismisses the AlertDialog held in a shared reference. The reference is read
 * at click time, so the dialog can be stored into it after this listener is built.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogRef;

    public DismissDialogClickListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dialogRef = this.dialogRef;
        ((AlertDialog) dialogRef.element).dismiss();
    }
}
