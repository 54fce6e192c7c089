/*
 * Resolves the views of a layout rooted at a DrawerLayout into typed references for MainBinding.
 * mapBindings fills a 15-slot array from the id table, and the private constructor casts eleven
 * slots, including slot 0, which the table does not list. After the casts, the root is tagged with
 * this binding, the dirty flags are set, and invalidateAll is called. executeBindings and
 * hasPendingBindings only clear and test those flags, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.mynotes.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBindingAlt extends MainBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 lasts only until the constructor body stores 2. Afterwards the field is nonzero
     * until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.appTitle, 2);
        sViewsWithIds.put(R.id.search_view_bar, 3);
        sViewsWithIds.put(R.id.main_progress, 4);
        sViewsWithIds.put(R.id.frame_Layout, 5);
        sViewsWithIds.put(R.id.nestedScrollView3, 6);
        // For example, recycler_view maps to 7, so bindings[7] is the view cast to RecyclerView
        // below. Changing a number here without changing the matching cast binds the wrong widget
        // or throws ClassCastException.
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.noNotes, 8);
        sViewsWithIds.put(R.id.no_notes, 9);
        sViewsWithIds.put(R.id.no_notes_text, 10);
        sViewsWithIds.put(R.id.no_notes_text_desc, 11);
        sViewsWithIds.put(R.id.fabBtn, 12);
        sViewsWithIds.put(R.id.adView, 13);
        sViewsWithIds.put(R.id.nav_view, 14);
    }

    public MainActivityBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MainActivityBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a cast of one slot. A view that mapBindings did not find leaves its
        // slot null, and casting null succeeds, so the superclass receives null.
        super(bindingComponent, root
                , (AdView) bindings[13]
                , (TextView) bindings[2]
                , (DrawerLayout) bindings[0]
                , (FloatingActionButton) bindings[12]
                , (ProgressBar) bindings[4]
                , (NavigationView) bindings[14]
                , (NestedScrollView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[7]
                , (SearchView) bindings[3]
                , (Toolbar) bindings[1]
                );
        this.drawerLayout.setTag(null);
        View view0 = (View) root;
        // The keyed tag lets code that holds only the root view retrieve this binding object.
        view0.setTag(R.id.dataBinding, this);
        // Set under the lock, and before invalidateAll(), so it sees a nonzero value.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view property is set here. Running the bindings only clears the pending state, so
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
