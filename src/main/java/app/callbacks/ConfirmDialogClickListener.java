package app.callbacks;

import android.content.DialogInterface;

import com.galrorix.mynotes.activities.MainActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        // The task is handed to t3.b_2.j first. The dialog is then dismissed right away.
        t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new ConfirmDialogTask(activity, null), 2);
        dialog.dismiss();
    }

    public ConfirmDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
