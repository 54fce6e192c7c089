/*
 * Takes MainActivity out of search mode. It first restores the toolbar and hides the search view,
 * then hands the activity's notes list to the adapter. The list is emptied before
 * mainActivitySearch is launched on the IO dispatcher with the coroutine scope and activity. It
 * ends by showing the list and installing a fresh drawer toggle.
 */
package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.activities.MainActivity;

import java.util.ArrayList;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.lifecycle.LifecycleOwnerKt;
import com.galrorix.mynotes.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    // Leaves search mode: restores the toolbar, reloads the notes list and the drawer toggle.
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.showMenuItems(true);
        activity.binding.toolBar.setTitle("My Notes");
        activity.binding.searchViewBar.endViewTransition(view);
        activity.binding.searchViewBar.onActionViewCollapsed();
        activity.binding.searchViewBar.setVisibility(View.GONE);
        activity.binding.appTitle.setVisibility(View.VISIBLE);
        // Clearing the navigation icon leaves the toolbar without one until syncState on the new
        // drawer toggle sets it at the end.
        activity.binding.toolBar.setNavigationIcon(null);
        activity.binding.toolBar.clearFocus();
        activity.getNotesAdapter().updateNotes(activity.notes);
        activity.binding.recyclerView.setAdapter(activity.getNotesAdapter());
        // The list is emptied after it is handed to the adapter and before the reload is
        // launched. A null list is skipped.
        ArrayList notes = activity.notes;
        if (notes != null) {
            notes.clear();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> MainActivitySearchContinuationKt.mainActivitySearch(s, activity, c));
        // The list view becomes visible right away; the launched work runs afterwards on an IO
        // thread.
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        // The new toggle is stored on the activity, and syncState matches its icon to the drawer's
        // open or closed state.
        activity.drawerToggle = new ActionBarDrawerToggle(activity, activity.binding.drawerLayout, activity.binding.toolBar, R.string.drawer_open, R.string.drawer_close);
        activity.binding.drawerLayout.addDrawerListener(activity.drawerToggle);
        activity.drawerToggle.syncState();
    }

    public SearchCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
