/*
 * Finds the two listed views of a layout rooted at a RelativeLayout and passes them to
 * SplashBindingBase as an ImageView and a TextView. mapBindings fills a 3-slot array from the id
 * table, and the constructor casts slots 1 and 2. It then clears slot 0's tag, tags the root with
 * this binding, and sets the dirty flag under the lock before invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrorix.mynotes.R;

public final class SplashBinding extends SplashBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_logo, 1);
        sViewsWithIds.put(R.id.splash_title, 2);
    }

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        RelativeLayout view0 = (RelativeLayout) bindings[0];
        view0.setTag(null);
        View view1 = (View) root;
        view1.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
            // True from construction until executeBindings zeroes the flag.
            return mDirtyFlags != 0L;
        }
    }
}
