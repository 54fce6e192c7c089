/*
 * Resolves a layout id to its binding class for three screens, and the root view's data-binding
 * tag must name the same layout. Any other id or tag gives null. getLayoutId maps a tag back to
 * its layout id.
 */
package com.galrorix.mynotes;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.MainBindingImpl;
import app.databinding.NoteEditBinding;
import app.databinding.SplashBinding;

/** Layout id and root tag to the app's binding class (normally generated). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root whose tag is missing or names another layout falls through every check to null.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_update_notes && "layout/activity_update_notes_0".equals(tag)) {
            return new NoteEditBinding(component, view);
        }
        if (layoutId == R.layout.activity_splash && "layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
        if ("layout/activity_update_notes_0".equals(tag)) return R.layout.activity_update_notes;
        if ("layout/activity_splash_0".equals(tag)) return R.layout.activity_splash;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0, the catch-all, has a name.
        return localId == 0 ? "_all" : null;
    }
}
