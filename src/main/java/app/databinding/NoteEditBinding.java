/*
 * Looks up the twenty listed views of a layout rooted at a ConstraintLayout and passes them, cast
 * to their widget types, to NoteEditBindingBase. The public constructor has mapBindings fill a
 * 21-slot array from the id table. The private constructor reorders the slots into the base
 * constructor's parameter order, clears slot 0's tag and tags the root with this binding. It then
 * sets the dirty flags before invalidateAll. Only the dirty flags change after construction,
 * always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public final class NoteEditBinding extends NoteEditBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor overwrites this -1 with 1. Any nonzero value makes hasPendingBindings return
     * true.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galrorix.mynotes.R.id.appbar, 1);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.layoutNoteColor, 2);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor1, 3);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor1, 4);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor2, 5);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor2, 6);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor3, 7);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor3, 8);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor4, 9);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor4, 10);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor5, 11);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor5, 12);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.viewColor6, 13);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageColor6, 14);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.scrollView, 15);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.etTitle, 16);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.txtDate, 17);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageNoteDesc, 18);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.imageRemoveImg, 19);
        sViewsWithIds.put(com.galrorix.mynotes.R.id.etDes, 20);
    }

    public NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indices 0 through 20. The id table fills 1 to 20, and slot 0 is read
        // separately below as the ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, etDes is the
        // second view passed but comes from slot 20, and etTitle comes from slot 16. Swapping two
        // casts of the same type still compiles but binds the wrong view.
        super(bindingComponent, root
                , (Toolbar) bindings[1]
                , (EditText) bindings[20]
                , (EditText) bindings[16]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[2]
                , (ScrollView) bindings[15]
                , (TextView) bindings[17]
                , (View) bindings[3]
                , (View) bindings[5]
                , (View) bindings[7]
                , (View) bindings[9]
                , (View) bindings[11]
                , (View) bindings[13]
                );
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the unkeyed tag of the slot-0 ConstraintLayout. The keyed dataBinding tag on the
        // root is separate.
        view0.setTag(null);
        View view1 = (View) root;
        view1.setTag(com.galrorix.mynotes.R.id.dataBinding, this);
        // Set under the lock before invalidateAll() runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is touched. Zeroing the flags is the whole effect, after which
            // hasPendingBindings returns false until something sets them again.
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
