/*
 * Drives the house ads for one activity. One ImageAdView serves as the interstitial, shown inside
 * a full-screen or a feature dialog. A second, optional one is the banner, added to the activity
 * content at the configured size and gravity. loadAd starts both loads after a delay, and the show
 * methods move an already loaded interstitial into the chosen dialog. onPause and onDestroy must
 * be forwarded so that open dialogs close with the activity.
 */
package com.eltelor.lib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltelor.lib.AdViewBase;
import com.eltelor.lib.ImageAdView;
import com.google.android.gms.ads.AdSize;

/**
 * Serves the app's own house ads, as no ad network is configured.
 */
public class AdSDK {
	private final Activity activity;
	private final ImageAdView interstitial;
	private ImageAdView banner;
	private final Dialog fullScreenDialog;
	private final Dialog featureDialog;
	private Dialog exitDialog;

	public AdSDK(Activity activity, ConfigAds configAds) {
		this.activity = activity;
		interstitial = new ImageAdView(activity, configAds);
		fullScreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		featureDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		if (configAds.bannerAd) {
			banner = new ImageAdView(activity, configAds);
			banner.hide();
			// The banner starts hidden and becomes visible only once its image loads; a failure
			// keeps it hidden.
			banner.setListener(new AdViewBase.Listener() {

				@Override
				public void onLoaded() {
					banner.show();
				}

				@Override
				public void onFailed() {
					banner.hide();
				}
			});
			// AdSize holds dp, and its getters multiply by display density; for example, 320 by 50
			// at density 2 gives 640 by 100 px.
			AdSize size = configAds.adsizeBannerAdmob;
			banner.placeIn((ViewGroup) activity.findViewById(android.R.id.content),
					new FrameLayout.LayoutParams(size.getWidthInPixels(activity),
							size.getHeightInPixels(activity), configAds.gravityBanner));
		}
	}

	public void loadAd(int delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				interstitial.load();
				if (banner != null) {
					banner.load();
				}
			}
		}, delayMillis);
	}

	public void showInteristitial() {
		showAd(fullScreenDialog);
	}

	public void showAdGameOver() {
		showAd(fullScreenDialog);
	}

	public void showFeatureAd() {
		showAd(featureDialog);
	}

	public void showMore() {
		interstitial.openPackage();
	}

	public void showExitAd() {
		// Built on first use and reused afterwards; Exit finishes the activity and Cancel only
		// closes the dialog.
		if (exitDialog == null) {
			exitDialog = new AlertDialog.Builder(activity).setMessage("Exit the game?")
					.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.finish();
						}
					}).setNegativeButton(android.R.string.cancel, null).create();
		}
		exitDialog.show();
	}

	// With no ad loaded, loads one instead.
	private void showAd(Dialog dialog) {
		// The show request itself is dropped, so a later call is needed to show the ad once it has
		// loaded.
		if (!interstitial.isLoaded()) {
			interstitial.load();
			return;
		}
		interstitial.placeIn((ViewGroup) dialog.findViewById(android.R.id.content),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		dialog.show();
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onResume() {
	}

	public void onPause() {
		fullScreenDialog.dismiss();
		featureDialog.dismiss();
	}

	public void onDestroy() {
		// Reuses onPause to close both ad dialogs before dismissing the exit dialog.
		onPause();
		if (exitDialog != null) {
			exitDialog.dismiss();
		}
	}
}
