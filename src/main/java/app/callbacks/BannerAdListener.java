/*
 * Reacts to banner ad events on MainActivity. A loaded ad makes the ad view visible and slides it
 * in with an animation, and a failed load hides the view. Closing an ad requests a new banner with
 * the AdRequest stored at construction. Click and open events are ignored. Every handler that acts
 * reads activity.binding, so an event that arrives while the binding is null makes checkNotNull
 * throw.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {

	public final MainActivity activity;
	/**
	 * Kept so that each reload in onAdClosed reuses the same request.
	 */
	public final AdRequest adRequest;

	@Override
	public final void onAdClicked() {
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		MainBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		// GONE rather than INVISIBLE, so the empty ad slot takes no layout space.
		binding.adView.setVisibility(View.GONE);
		MainBinding binding2 = activity.binding;
		Intrinsics.checkNotNull(binding2);
		binding2.contentLayout.getLayoutParams();
	}

	@Override
	public final void onAdOpened() {
	}

	// Loads a new banner once the previous one is closed.
	@Override
	public final void onAdClosed() {
		MainBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.adView.loadAd(adRequest);
	}

	@Override
	public final void onAdLoaded() {
		MainBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		// The view is made visible before the animation starts, so the slide-in can be seen.
		binding.adView.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.ads_bot_up_anim);
		MainBinding binding2 = activity.binding;
		Intrinsics.checkNotNull(binding2);
		binding2.adView.startAnimation(anim);
	}

	public BannerAdListener(MainActivity activity, AdRequest adRequest) {
		this.activity = activity;
		this.adRequest = adRequest;
	}
}
