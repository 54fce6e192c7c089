/*
 * Binds the main screen layout to typed view fields. A static table gives each of 14 view ids a
 * slot from 1 to 14, and mapBindings fills a 15-slot array from the inflated view. The private
 * constructor casts chosen slots into the fields of MainBinding, marks the binding pending and
 * calls invalidateAll(). executeBindings() only clears that mark and hasPendingBindings() reads
 * it, both under the instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.mynotes.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainBindingFourthImpl extends MainBinding {
	/**
	 * Key is a layout view id and value is its slot in the bindings array; slot 0 is not listed
	 * here and is read as the DrawerLayout.
	 */
	public static final SparseIntArray viewIndexes;
	public long dirtyFlags = -1;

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

	public MainBindingFourthImpl(DataBindingComponent bindComponent, View view) {
		// 15 is one more than the largest index, 14, so slots 0 to 14 all fit.
		this(bindComponent, view, mapBindings(bindComponent, view, 15, null, viewIndexes));
	}

	private MainBindingFourthImpl(DataBindingComponent bindComponent, View view, Object[] bindings) {
		// Each argument is the slot its id maps to, e.g. R.id.fabBtn maps to 12, so bindings[12]
		// becomes fabAdd.
		super(bindComponent, view, ((AdView) bindings[13]),
				((TextView) bindings[2]), ((DrawerLayout) bindings[0]),
				((FloatingActionButton) bindings[12]),
				((ProgressBar) bindings[4]),
				((NavigationView) bindings[14]), ((NestedScrollView) bindings[6]),
				((RelativeLayout) bindings[8]),
				((RecyclerView) bindings[7]), ((SearchView) bindings[3]),
				((Toolbar) bindings[1]));
		final DrawerLayout drawerLayout = ((DrawerLayout) bindings[0]);
		drawerLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// 0x2L equals 2, so hasPendingBindings() reports true until executeBindings() runs.
			dirtyFlags = 0x2L;
		}
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no variables to push into views, so clearing the flag is all this does.
			this.dirtyFlags = 0;
		}
	}

	/**
	 * True for any nonzero value, such as -1 or 2, read under the same lock as executeBindings().
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
