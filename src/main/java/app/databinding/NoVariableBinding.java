package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler generates for a layout with no variables and no observed fields, shared
 * by the app's binding bases.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    protected NoVariableBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
