/*
 * Dialog button handler that cancels its dialog, whichever button id it receives.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
