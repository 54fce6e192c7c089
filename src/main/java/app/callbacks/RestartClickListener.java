/*
 * Snackbar action used by InstallStateListener. A click calls completeUpdate on MainActivity's
 * AppUpdateManager, which installs a downloaded flexible update and restarts the app.
 */
package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class RestartClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // The manager is read from the activity at click time, not captured when the listener is
        // built.
        AppUpdateManager updateManager = activity.appUpdateManager;
        updateManager.completeUpdate();
    }
}
