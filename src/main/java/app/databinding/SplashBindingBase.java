package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the splash layout. Its two views are final and set once, in order logo then title.
 */
public abstract class SplashBindingBase extends ViewDataBinding {

    public final ImageView splashLogo;
    public final TextView splashTitle;

    public SplashBindingBase(Object bindingComponent, View root, ImageView splashLogo, TextView splashTitle
    ) {
        super(bindingComponent, root, 0);
        this.splashLogo = splashLogo;
        this.splashTitle = splashTitle;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
