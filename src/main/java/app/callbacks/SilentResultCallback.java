/*
 * Receives the ads SDK's initialization-complete callback and ignores the status it reports.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SilentResultCallback implements OnInitializationCompleteListener {
	@Override
	public final void onInitializationComplete(InitializationStatus status) {
	}
}
