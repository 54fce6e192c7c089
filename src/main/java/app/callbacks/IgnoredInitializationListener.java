package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Satisfies OnInitializationCompleteListener and ignores every status it receives.
 */
public final class IgnoredInitializationListener implements OnInitializationCompleteListener {
    // Intentionally does nothing.
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
