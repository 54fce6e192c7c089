/*
 * Finds the twenty listed views of a ConstraintLayout-rooted layout and hands them as typed
 * references to NoteEditBindingBase. mapBindings runs first, placing each view whose id is in the
 * table at that id's slot of a 21-entry array. The private constructor casts slots 1 to 20, clears
 * the tag of the slot-0 view, tags the root with this binding, and marks it dirty before
 * invalidateAll. Every access to the dirty flags holds the instance lock.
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

public final class NoteEditBindingAlt extends NoteEditBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor body stores 1, then stays nonzero until executeBindings
     * resets it.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // appbar takes slot 1, which the private constructor casts to Toolbar and passes as the
        // base's toolbar argument.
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

    public NoteEditBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 21 is one past the highest slot, 20, so every table entry and slot 0 have
        // a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private NoteEditBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 20 is read exactly once. The six viewColor slots go out as plain
        // View, and each imageColor slot beside them goes out as ImageView.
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
        view0.setTag(null);
        View view1 = (View) root;
        // The keyed dataBinding tag lets code holding only the root view find this binding.
        view1.setTag(com.galrorix.mynotes.R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so hasPendingBindings answers true from here until executeBindings runs. It
            // is written under the same lock both of those methods take.
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
