package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.activities.MainActivity;

import java.util.ArrayList;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    // Leaves search mode: restores the toolbar, reloads the notes list and the drawer toggle.
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.setDarkMode(true);
        // The title is always reset to the fixed text "My Notes".
        activity.binding.toolBar.setTitle("My Notes");
        activity.binding.searchView.endViewTransition(view);
        activity.binding.searchView.r();
        activity.binding.searchView.setVisibility(View.GONE);
        activity.binding.appTitle.setVisibility(View.VISIBLE);
        activity.binding.toolBar.setNavigationIcon(null);
        activity.binding.toolBar.clearFocus();
        activity.getNotesAdapter().setNotes(activity.notes);
        activity.binding.recyclerView.setAdapter(activity.getNotesAdapter());
        // The list is emptied after it is handed to the adapter and before ReloadNotesTask is
        // passed on. A null list is skipped.
        ArrayList notes = activity.notes;
        if (notes != null) {
            notes.clear();
        }
        t3.b_2.j(a6.c_2.e(activity), h7.k0_2.b, new ReloadNotesTask(activity, null), 2);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        // A new toggle replaces drawerToggle on every close, built from the current drawer layout
        // and toolbar.
        activity.drawerToggle = new f.c_2(activity, activity.binding.drawerLayout, activity.binding.toolBar);
        activity.binding.drawerLayout.a(activity.drawerToggle);
        activity.drawerToggle.f();
    }

    public SearchCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
