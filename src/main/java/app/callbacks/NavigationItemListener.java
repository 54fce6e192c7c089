package app.callbacks;

import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Only stores the activity. No NavigationView.a_2 method is overridden here.
 */
public final class NavigationItemListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
