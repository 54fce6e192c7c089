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
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.mynotes.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the main layout. viewIndexes maps view ids to slots 1 to 14, and slot 0 is the root
 * DrawerLayout, so the array length passed is 15.
 */
public final class MainBindingImpl extends MainBinding {
	// on below line, we are creating a
	// variable for sparse int array.
	public static final SparseIntArray viewIndexes;
	// on below line, we are creating a variable for
	// data binding and first we are initializing our variable.
	public long dirtyFlags = -1;

	// on below line, we are declaring static block.
	static {
		// on below line, we are initialing our sparse int array.
		viewIndexes = new SparseIntArray();
		// on below line, we are adding all the view ids to sparse int array list.
		viewIndexes.put(R.id.toolBar, 1);
		viewIndexes.put(R.id.appTitle, 2);
		viewIndexes.put(R.id.search_view_bar, 3);
		viewIndexes.put(R.id.main_progress, 4);
		viewIndexes.put(R.id.frame_Layout, 5);
		viewIndexes.put(R.id.nestedScrollView3, 6);
		viewIndexes.put(R.id.recycler_view, 7);
		viewIndexes.put(R.id.noNotes, 8);
		viewIndexes.put(R.id.no_notes, 9);
		viewIndexes.put(R.id.no_notes_text, 10);
		viewIndexes.put(R.id.no_notes_text_desc, 11);
		viewIndexes.put(R.id.fabBtn, 12);
		viewIndexes.put(R.id.adView, 13);
		viewIndexes.put(R.id.nav_view, 14);
	}

	// on below line, we are creating a constructor and passing
	// java bind component and view to it as a parameter.
	public MainBindingImpl(DataBindingComponent bindComponent,
						   View view) {
		// on below line, we are mapping the views
		// of the layout to their indexes.
		this(bindComponent, view, mapBindings(bindComponent, view, 15, null, viewIndexes));
	}

	/**
	 * Slot indexes must match viewIndexes. frameLayout receives slot 8, which is mapped from
	 * R.id.noNotes, and drawerLayout receives slot 0, the root.
	 */
	private MainBindingImpl(DataBindingComponent bindComponent,
							View view,
							Object[] bindings) {
		// A cast throws ClassCastException if the layout's view type under an id differs, for
		// example if slot 8 is not a RelativeLayout.
		super(bindComponent, view,
				// on below line, we are passing different views to it.
				((AdView) bindings[13]),
				((TextView) bindings[2]),
				((DrawerLayout) bindings[0]),
				((FloatingActionButton) bindings[12]),
				((ProgressBar) bindings[4]),
				((NavigationView) bindings[14]),
				((NestedScrollView) bindings[6]),
				((RelativeLayout) bindings[8]),
				((RecyclerView) bindings[7]),
				((SearchView) bindings[3]),
				((Toolbar) bindings[1]));

		// on below line, we are creating a
		// variable for drawer layout.
		final DrawerLayout drawerLayout =
				((DrawerLayout) bindings[0]);
		// Needs a non-null root in slot 0. This clears only the plain tag; the keyed
		// R.id.dataBinding tag is a separate entry.
		drawerLayout.setTag(null);
		// on below line, we are setting tag for root layout.
		view.setTag(R.id.dataBinding, this);

		// While super() runs, dirtyFlags reads 0, since its -1 initializer runs afterwards. From
		// here hasPendingBindings() returns true until executeBindings() sets 0.
		synchronized (this) {
			dirtyFlags = 2;
		}
		invalidateAll();
	}

	// on below line, we are clearing the data flag.
	@Override
	public void executeBindings() {
		// Shares the instance lock with hasPendingBindings(), so the cleared value is visible to hasPendingBindings() on other
		// threads.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	// on below line, we are using a method to check has pending bindings.
	@Override
	public boolean hasPendingBindings() {
		// Every nonzero value, whether -1 or 2, means pending.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
