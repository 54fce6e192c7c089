/*
 * Navigation item listener that returns false for every selection. That return value tells
 * NavigationView not to mark the tapped item as selected.
 */
package app.callbacks;

import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import android.view.MenuItem;

/**
 * Only stores the activity; it handles no item.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
