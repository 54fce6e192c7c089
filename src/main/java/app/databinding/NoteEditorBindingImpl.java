package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galrorix.mynotes.R;

/**
 * Binds the note editor layout by index. viewIndexes maps each view id to its slot in the bindings
 * array, using slots 1 to 20.
 */
public final class NoteEditorBindingImpl extends NoteEditorBinding {
	// on below line, we are creating a
	// variable for sparse int array.
	public static final SparseIntArray viewIndexes;
	// on below line, we are creating a variable for
	// data binding and first we are initializing our variable.
	public long dirtyFlags = -1L;

	// on below line, we are declaring static block.
	static {
		// on below line, we are initialing our sparse int array.
		viewIndexes = new SparseIntArray();
		// on below line, we are adding all the view ids to sparse int array list.
		viewIndexes.put(R.id.appbar, 1);
		viewIndexes.put(R.id.layoutNoteColor, 2);
		viewIndexes.put(R.id.viewColor1, 3);
		viewIndexes.put(R.id.imageColor1, 4);
		viewIndexes.put(R.id.viewColor2, 5);
		viewIndexes.put(R.id.imageColor2, 6);
		viewIndexes.put(R.id.viewColor3, 7);
		viewIndexes.put(R.id.imageColor3, 8);
		viewIndexes.put(R.id.viewColor4, 9);
		viewIndexes.put(R.id.imageColor4, 10);
		viewIndexes.put(R.id.viewColor5, 11);
		viewIndexes.put(R.id.imageColor5, 12);
		viewIndexes.put(R.id.viewColor6, 13);
		viewIndexes.put(R.id.imageColor6, 14);
		viewIndexes.put(R.id.scrollView, 15);
		viewIndexes.put(R.id.etTitle, 16);
		viewIndexes.put(R.id.txtDate, 17);
		viewIndexes.put(R.id.imageNoteDesc, 18);
		viewIndexes.put(R.id.imageRemoveImg, 19);
		viewIndexes.put(R.id.etDes, 20);
	}

	// on below line, we are creating a constructor and passing
	// java bind component and view to it as a parameter.
	public NoteEditorBindingImpl(
			DataBindingComponent bindComponent,
			View view) {
		// on below line, we are mapping the views
		// of the layout to their indexes.
		this(bindComponent, view, mapBindings(bindComponent, view, 21, null, viewIndexes));
	}

	/**
	 * The bindings array is indexed by the numbers in viewIndexes. Slot 0 is not in the map and is
	 * read below as the root ConstraintLayout. The length 21 passed above must stay one more than
	 * the highest index, 20.
	 */
	private NoteEditorBindingImpl(
			DataBindingComponent bindComponent,
			View view,
			Object[] bindings) {
		// Each cast throws ClassCastException if the layout has another view type under that id.
		// The description (slot 20) is passed before the title (slot 16) to match the base
		// constructor.
		super(bindComponent, view,
				// on below line, we are passing different
				// views and image view to it.
				((Toolbar) bindings[1]),
				((EditText) bindings[20]),
				((EditText) bindings[16]),
				((ImageView) bindings[4]),
				((ImageView) bindings[6]),
				((ImageView) bindings[8]),
				((ImageView) bindings[10]),
				((ImageView) bindings[12]),
				((ImageView) bindings[14]),
				((ImageView) bindings[18]),
				((LinearLayout) bindings[2]),
				((ScrollView) bindings[15]),
				((TextView) bindings[17]),
				((View) bindings[3]),
				((View) bindings[5]),
				((View) bindings[7]),
				((View) bindings[9]),
				((View) bindings[11]),
				((View) bindings[13]));

		// on below line, we are creating a
		// constraint layout for our view.
		final ConstraintLayout constraintLayout =
				((ConstraintLayout) bindings[0]);

		// bindings[0] must not be null, or this throws. Clearing the plain tag leaves keyed tags
		// alone, so the R.id.dataBinding tag set next is not affected by it.
		constraintLayout.setTag(null);
		// on below line, we are setting tag for root layout.
		view.setTag(R.id.dataBinding, this);

		// Field initializers run only after super() returns, so during the base constructor
		// dirtyFlags still reads 0, not -1. From here on it is 2, and hasPendingBindings() reports pending work
		// until executeBindings() sets it to 0.
		synchronized (this) {
			// on below line, we are setting
			// data flag for our binding class.
			this.dirtyFlags = 2;
		}
		invalidateAll();
	}

	// on below line, we are clearing the data flag.
	@Override
	public void executeBindings() {
		// executeBindings() and hasPendingBindings() lock the same instance, so a reset here is seen by a later hasPendingBindings() on another
		// thread.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	// on below line, we are using a method to check has pending bindings.
	@Override
	public boolean hasPendingBindings() {
		// Any nonzero value counts as pending, including the initial -1 and the 2 set by the
		// constructor.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Empty, so dirtyFlags is not changed here.
	 */
	@Override
	public void updateVariables() {
	}
}
