/*
 * Keeps the ImageView and TextView handed in by a subclass as final fields, after passing
 * bindingComponent and root to NoVariableBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class SplashBindingBase extends NoVariableBinding {

    public final ImageView splashLogo;
    public final TextView splashTitle;

    public SplashBindingBase(Object bindingComponent, View root, ImageView splashLogo, TextView splashTitle
    ) {
        super(bindingComponent, root);
        this.splashLogo = splashLogo;
        this.splashTitle = splashTitle;
    }
}
