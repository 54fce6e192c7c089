package app.callbacks;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements v5.a_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object value) {
        MainActivity activity = this.activity;
        InstallState state = (InstallState) value;
        // Only status 11 is acted on. Every other install state is ignored.
        if (state.c() == 11) {
            // LENGTH_INDEFINITE keeps the snackbar until RESTART is tapped or it is dismissed.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartClickListener(activity));
            // The action text is recolored through the first child of snackbar.c, cast to
            // SnackbarContentLayout.
            int color = activity.getResources().getColor(R.color.colorAccent);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.k();
        }
    }

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
