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
 * Same slot layout as NoteEditorBindingImpl. Each id in viewIndexes names the slot, 1 to 20, that
 * holds that view.
 */
public final class NoteEditorBindingAltImpl extends NoteEditorBinding {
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
	public NoteEditorBindingAltImpl(
			DataBindingComponent bindComponent,
			View view) {
		// on below line, we are mapping the views
		// of the layout to their indexes.
		this(bindComponent, view, mapBindings(bindComponent, view, 21, null, viewIndexes));
	}

	/**
	 * bindings is read by index. Slot 0 is absent from the map and is taken below as the root
	 * ConstraintLayout. The array length 21 must exceed the largest index, 20.
	 */
	private NoteEditorBindingAltImpl(
			DataBindingComponent bindComponent,
			View view,
			Object[] bindings) {
		// A cast fails with ClassCastException if the view type under an id changes. The argument
		// order must follow the base constructor, so slot 20 goes before slot 16.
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

		// Throws if bindings[0] is null. Only the plain tag is cleared; the keyed R.id.dataBinding
		// tag set on the next line is a separate entry.
		constraintLayout.setTag(null);
		// on below line, we are setting tag for root layout.
		view.setTag(R.id.dataBinding, this);

		// During super() this field still holds 0, because the -1 initializer runs only
		// afterwards. Setting 2 here makes hasPendingBindings() return true until executeBindings() clears it.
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
		// Writes under the instance lock that hasPendingBindings() also takes.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	// on below line, we are using a method to check has pending bindings.
	@Override
	public boolean hasPendingBindings() {
		// Returns true for every nonzero value, such as -1 or 2. The lock is released on either
		// return path.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No work here, and dirtyFlags is left as it is.
	 */
	@Override
	public void updateVariables() {
	}
}
