package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the main screen's views. All fields are final and are assigned only in the constructor.
 */
public abstract class MainBinding extends NoVariableBinding {
	// on below line, we are creating variables for our views.
	public final AdView adView;
	public final TextView appTitle;
	public final DrawerLayout drawerLayout;
	public final FloatingActionButton fabAdd;
	public final RelativeLayout frameLayout;
	public final ProgressBar mainProgress;
	public final NavigationView navView;
	public final NestedScrollView nestedScrollView;
	public final RecyclerView recyclerView;
	public final SearchView searchViewBar;
	public final View contentLayout;
	public final Toolbar toolBar;

	/**
	 * Implementations pass views by position. The RelativeLayout comes after the NestedScrollView,
	 * not in field order, so callers must follow this parameter list exactly.
	 */
	public MainBinding(Object bindComponent, View root,
					   AdView adView, TextView appTitle,
					   DrawerLayout drawerLayout,
					   FloatingActionButton fabAdd,
					   ProgressBar mainProgress,
					   NavigationView navView,
					   NestedScrollView nestedScrollView,
					   // on below line  we are passing our views
					   // and relative layout.
					   RelativeLayout frameLayout,
					   // on below line  we are passing our views and recycler view.
					   RecyclerView recyclerView,
					   // on below line  we are passing our views and search view.
					   SearchView searchViewBar,
					   // on below line  we are passing our views and tool bar.
					   Toolbar toolBar) {
		// on below line, we are passing java bind
		// component and root to parent class.
		super(bindComponent, root);
		// on below line, we are initializing our views.
		this.adView = adView;
		this.appTitle = appTitle;
		this.drawerLayout = drawerLayout;
		this.fabAdd = fabAdd;
		this.mainProgress = mainProgress;
		this.navView = navView;
		this.nestedScrollView = nestedScrollView;
		this.frameLayout = frameLayout;
		this.recyclerView = recyclerView;
		this.searchViewBar = searchViewBar;
		this.contentLayout = root.findViewById(com.galrorix.mynotes.R.id.frame_Layout);
		this.toolBar = toolBar;
	}
}
