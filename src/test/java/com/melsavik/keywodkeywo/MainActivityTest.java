/*
 * Robolectric tests of MainActivity's house ads. Each test builds the activity, pulls the AdSDK's
 * interstitial and banner out by reflection, and listens for a failed load. Loading runs on real
 * background threads, so load advances the main looper past any delayed start and then polls until
 * the views load or fail. The tests cover the splash hand-off, banner placement, the interstitial,
 * pause, game-over and exit dialogs, store links, skipping installed games and the coin reset.
 */
package com.melsavik.keywodkeywo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltelor.lib.AdViewBase;
import com.eltelor.lib.ImageAdView;
import com.pay.common.CoinsTmp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String STORE = "market://details?id=org.example.";
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ImageAdView ad;
	private ImageAdView banner;
	private boolean failed;

	/**
	 * getDeclaredField looks only at the exact runtime class and not its superclasses, so renaming
	 * adSDK, interstitial or banner breaks every test.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Before
	public void start() throws Exception {
		start(null);
	}

	/**
	 * A null intent gives the default launch; the splash test passes its started intent instead.
	 * failed is reset because a test may call start twice.
	 */
	private void start(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		Object adSDK = field(activity, "adSDK");
		ad = (ImageAdView) field(adSDK, "interstitial");
		banner = (ImageAdView) field(adSDK, "banner");
		failed = false;
		ad.setListener(new AdViewBase.Listener() {
			@Override
			public void onLoaded() {
			}

			@Override
			public void onFailed() {
				failed = true;
			}
		});
	}

	// Waits a bounded time for the list read and the image decode.
	private void await(ImageAdView view) throws Exception {
		// Up to 250 rounds of 20 ms, about 5 s. Sleeping lets the worker thread fetch, and idling
		// the looper runs the callback it posted.
		for (int i = 0; i < 250 && !view.isLoaded() && !failed; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	private void load() throws Exception {
		// Advances the main looper clock by 5 s so that any delayed loadAd call has fired before
		// polling.
		ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
		await(ad);
		await(banner);
	}

	private View bannerView() {
		// Index 1 assumes the game view is child 0 and the banner was added after it.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	private String opened() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private void install(String game) {
		PackageInfo info = new PackageInfo();
		info.packageName = "org.example." + game;
		// Once the package is installed, getPackageInfo succeeds, so AdSelector skips the ad that
		// promotes it.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private static Dialog shown() {
		return ShadowDialog.getLatestDialog();
	}

	private static AlertDialog exitShown() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void splashOpensMainActivityWithHouseAdsLoaded() throws Exception {
		Activity splash = Robolectric.buildActivity(MZOFGYCSplashActivity.class).setup().get();
		// Advances the looper by 1500 ms so that the delayed start has run.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		start(next);
		load();
		assertTrue(ad.isLoaded() && ad.isPortrait());
	}

	@Test
	public void bannerShowsAtBottomCentreOnceLoaded() throws Exception {
		assertEquals(View.INVISIBLE, bannerView().getVisibility());
		load();
		assertEquals(View.VISIBLE, bannerView().getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) bannerView().getLayoutParams()).gravity);
	}

	@Test
	public void interstitialLoadsWhenNoneThenShowsUntilBack() throws Exception {
		// With nothing loaded yet, the first request only starts a load, so no dialog appears.
		activity.onShowInteristitial();
		assertNull(shown());
		await(ad);
		activity.onShowAd("any");
		assertTrue(shown().isShowing());
		shown().onBackPressed();
		assertFalse(shown().isShowing());
	}

	@Test
	public void pausesShowFeatureAdTwiceThenGameOverAd() throws Exception {
		load();
		// The first pause is expected to show the feature ad, the second to reopen that same
		// dialog after dismiss, and the third to show a different dialog.
		activity.onGamePause();
		Dialog feature = shown();
		feature.dismiss();
		activity.onGamePause();
		assertTrue(feature.isShowing());
		activity.onGamePause();
		assertTrue(shown().isShowing() && shown() != feature);
	}

	@Test
	public void gameOverShowsAd() throws Exception {
		load();
		activity.onGameOver();
		assertTrue(shown().isShowing());
	}

	@Test
	public void moreGamesOpenThePickedGamesStorePage() throws Exception {
		load();
		activity.onShowMore();
		// All four entry points are expected to open the same store page, so the loop reads four
		// queued intents, one per call.
		activity.ShowMoreGames();
		activity.OpenDownload("ignored");
		activity.onShare();
		for (int i = 0; i < 4; i++) {
			assertEquals(STORE + "skyhop", opened());
		}
	}

	@Test
	public void exitDialogFinishesOnExitAndKeepsGameOnCancel() throws Exception {
		load();
		activity.onExit();
		// onExit is expected to show the exit AlertDialog together with a separate ad dialog.
		assertTrue(exitShown().isShowing() && shown().isShowing() && exitShown() != shown());
		exitShown().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		activity.showExitDlg();
		activity.OpenExitAds();
		exitShown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adClickOpensStorePageOnlyOnceAnAdIsPicked() throws Exception {
		// Child 0 of the banner container is its image; before load, clicking it starts nothing.
		View image = ((ViewGroup) bannerView()).getChildAt(0);
		image.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		load();
		image.performClick();
		assertEquals(STORE + "skyhop", opened());
	}

	@Test
	public void resetCoinsTmpClearsKeptCoins() throws Exception {
		activity.getSharedPreferences("coins_tmp", 0).edit().putInt("coins_tmp", 7).commit();
		assertEquals(7, CoinsTmp.getCoinsTmp(activity));
		activity.resetCoinsTmp();
		assertEquals(0, CoinsTmp.getCoinsTmp(activity));
	}

	@Test
	public void getLandCGivesLanguageAndCountry() throws Exception {
		// The expected format is language, a hyphen, then country; for example, Locale.GERMANY
		// gives de-DE.
		Locale.setDefault(Locale.GERMANY);
		assertEquals("de-DE", activity.getLandC());
	}

	@Test
	public void pauseClosesShownAdAndDestroyDismissesExitDialog() throws Exception {
		load();
		activity.onShowInteristitial();
		controller.pause();
		assertFalse(shown().isShowing());
		controller.resume();
		activity.onExit();
		// Destroy must also dismiss the exit dialog that was opened after resume.
		controller.pause().stop().destroy();
		assertFalse(exitShown().isShowing());
	}

	@Test
	public void installedGamesAreSkippedUntilNoAdIsLeft() throws Exception {
		// With skyhop installed, the next listed game, blockfall, is picked. Once both are
		// installed the list yields no ad, the load fails and every show call does nothing.
		install("skyhop");
		load();
		assertFalse(ad.isPortrait());
		activity.onShowMore();
		assertEquals(STORE + "blockfall", opened());
		install("blockfall");
		// Rebuilds the activity so that a new load runs with both games installed.
		start(null);
		load();
		assertTrue(failed);
		assertEquals(View.INVISIBLE, bannerView().getVisibility());
		activity.onShowInteristitial();
		activity.onGamePause();
		activity.onShowMore();
		assertNull(shown());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unreadableListFails() throws Exception {
		// Points the manifest URL at a file that does not exist, so opening the stream throws and
		// loadAdList reports failure.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("adlist_url", "file:stubs/missing.json");
		load();
		assertTrue(failed);
	}
}
