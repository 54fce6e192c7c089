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
 * Same slot layout as MainBindingImpl: slots 1 to 14 come from viewIndexes and slot 0 is the root
 * DrawerLayout.
 */
public final class MainBindingSecondImpl extends MainBinding {
	// on below line, we are creating a
	// variable for sparse int array.
	public static final SparseIntArray viewIndexes;
	// on below line, we are creating a variable for
	// data binding and first we are initializing our variable.
	public long dirtyFlags = -1;

	// on below line, we are declaring static block.
	static {
		viewIndexes = new SparseIntArray();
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
	public MainBindingSecondImpl(DataBindingComponent bindComponent,
								 View view) {
		// on below line, we are mapping the views
		// of the layout to their indexes.
		this(bindComponent, view, mapBindings(bindComponent, view, 15, null, viewIndexes));
	}

	/**
	 * bindings is read by index, and its length of 15 is one more than the largest index, 14. Slot
	 * 8, from R.id.noNotes, becomes frameLayout.
	 */
	private MainBindingSecondImpl(DataBindingComponent bindComponent,
								  View view,
								  Object[] bindings) {
		// A cast throws ClassCastException when a view's type in the layout no longer matches its
		// slot.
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
		// Throws if slot 0 is null. Keyed tags, including R.id.dataBinding, are not cleared by
		// this call.
		drawerLayout.setTag(null);
		// on below line, we are setting tag for root layout.
		view.setTag(R.id.dataBinding, this);

		// The -1 initializer runs after super() returns, so the base constructor sees 0. The value
		// 2 keeps hasPendingBindings() true until executeBindings().
		synchronized (this) {
			dirtyFlags = 2;
		}
		invalidateAll();
	}

	// on below line, we are clearing the data flag.
	@Override
	public void executeBindings() {
		// Uses the lock hasPendingBindings() uses.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	// on below line, we are using a method to check has pending bindings.
	@Override
	public boolean hasPendingBindings() {
		// Nonzero, including -1 and 2, counts as pending.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
