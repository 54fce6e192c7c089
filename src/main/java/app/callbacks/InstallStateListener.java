/*
 * Listens to Play Core install progress for MainActivity. Once an update has been downloaded, it
 * shows a snackbar on the activity's content view. The snackbar's RESTART action, through
 * RestartClickListener, asks the update manager to complete the update.
 */
package app.callbacks;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import android.view.ViewGroup;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        // Only DOWNLOADED is acted on. Every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // LENGTH_INDEFINITE keeps the snackbar on screen until its action is pressed or it is
            // dismissed.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartClickListener(activity));
            // The action text is recolored through the first child of the snackbar's view, cast to
            // SnackbarContentLayout.
            int color = activity.getResources().getColor(R.color.colorAccent);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
            // A new snackbar is built for each DOWNLOADED event, so a repeated event shows it
            // again.
            snackbar.show();
        }
    }

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
