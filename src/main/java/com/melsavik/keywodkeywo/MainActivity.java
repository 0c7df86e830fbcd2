/*
 * Unity game activity that builds the ad SDK configuration in onCreate, starts loading ads, and
 * forwards lifecycle events and game callbacks to that SDK. Each forwarding call checks the SDK
 * field for null, because the field stays null if configuration throws. Many callbacks from the
 * game interface have empty bodies.
 */
package com.melsavik.keywodkeywo;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.facebook.ads.AdSize;
import com.eltelor.lib.ui.AdSDK;
import com.eltelor.lib.ui.ConfigAds;
import com.gamemenu.engine.AbsSDK;
import com.pay.common.CoinsTmp;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.util.Locale;

public class MainActivity extends UnityPlayerNativeActivity
		implements AbsSDK {
	/**
	 * Null until onCreate builds it, and stays null if building throws.
	 */
	private AdSDK adSDK;

	@Override
	protected void onStart() {
		super.onStart();
		// Lifecycle calls are skipped when the SDK was never set up.
		if (adSDK != null){
			adSDK.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adSDK != null){
			adSDK.onStop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adSDK != null){
			adSDK.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adSDK != null){
			adSDK.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adSDK != null){
			adSDK.onDestroy();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the ad setup, so it still happens when the try block below fails.
		CoinsTmp.getCoinsTmp(this);
		try {
			ConfigAds.Builder builder = new ConfigAds.Builder(this);
			builder.addIdTestDevice("");
			builder.addDevhashMobileCore("");


			builder.addIdUnityAd("");
			builder.addAppIdAdcolony("");
			builder.addZoneIdAdcolony("");
			builder.addIdNativeFacebook("");

			builder.enableBannerAd();
			// Places the banner at the bottom, centred horizontally.
			builder.addGravityBanner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			builder.addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER);
			builder.addUnitIdBannerAdmob("");
			builder.addUnitIdInterstitialAdmob("");
			builder.addIdInterstitalFacebook("");
			builder.addIdBannerFacebook("");
			builder.addAdSizeFacebook(AdSize.BANNER_320_50);
			builder.addIdAppStartapp("");
			builder.addIdFlurryAPIKey("");
			ConfigAds configAds = builder.build();
			adSDK = new AdSDK(this, configAds);
			adSDK.loadAd(5000);
		} catch (Exception ex) {
			// Any failure while configuring leaves adSDK null, so the activity keeps running
			// without ads.
			ex.printStackTrace();
		}


	}


	public void OpenDownload(String url) {
		// Opens the more-games screen through onShowMore whatever url is passed.
		onShowMore();
	}

	public void ShowMoreGames() {
		onShowMore();
	}

	public void OpenExitAds() {
		onExit();
	}

	public void ShareOther() {

	}

	public void showRateGame() {

	}

	public void rateGame() {

	}

	public void resetCoinsTmp()
	{
		CoinsTmp.resetCoinsTmp(this);
	}

	public void openPay(String itemgame) {
	}

	public void showExitDlg() {
		onExit();
	}

	public void showDlg() {

	}

	public void getSign() {

	}

	public String getMyUUID() {
		return "";
	}

	public void OpenExitAdsEx()
	{
		Log.d("SDK_TEST", "OpenExitAdsEx");
	}

	public void OpenMarket()
	{
		Log.d("SDK_TEST", "OpenMarket");
	}

	public String getLandC()
	{
			Locale locale = Locale.getDefault();
			// Joins language and country with a hyphen, for example "en-US"; an empty country
			// gives "en-".
			return String.format("%s-%s", locale.getLanguage(), locale.getCountry());

	}
	@Override
	public void onBuy(String itemName) {
	}

	@Override
	public void onExit() {
		// Shows the exit ad and then also calls onGameOver, so one exit triggers both ad calls.
		if (adSDK != null){
			adSDK.showExitAd();
		}
		onGameOver();
	}

	@Override
	public void onRate() {
	}

	@Override
	public void onShare() {
		if (adSDK != null){
			adSDK.showMore();
		}
	}

	@Override
	public void onGameOver() {
		if (adSDK != null){
			adSDK.showAdGameOver();
		}
	}

	/**
	 * Counts pauses for the whole life of the activity and is never reset.
	 */
	int countpause = 0;
	@Override
	public void onGamePause() {
		countpause++;
		// Every third pause shows the game-over ad and the others show the feature ad: pauses 1
		// and 2 give the feature ad, and pause 3 gives the game-over ad.
		if (countpause % 3 == 0) {
			if (adSDK != null) {
				adSDK.showAdGameOver();
			}
		} else {
			if (adSDK != null){
				adSDK.showFeatureAd();
			}
		}
	}

	@Override
	public void onGameResume() {

	}

	@Override
	public void onGameNextLevel() {

	}

	@Override
	public void onShowInteristitial() {
		if (adSDK != null){
			adSDK.showInteristitial();
		}
	}

	@Override
	public void onShowMore() {
		if (adSDK != null){
			adSDK.showMore();
		}
	}

	@Override
	public void onShowAd(String keyid) {
		// keyid is ignored, so every request shows the interstitial.
		if (adSDK != null){
			adSDK.showInteristitial();
		}
	}

	@Override
	public void onGameMenuHome() {

	}

	@Override
	public void onShowBanner(int gravity) {

	}
	
	@Override
    public void onShowBanner() {
	}


	@Override
    public void onHideBanner() {
	}
	@Override
	public void onShowVideo() {

	}

	@Override
	public void onBuy(int itemID) {

	}

	@Override
	public void onShowVideo(int idAd) {

	}

	@Override
	public void onShowVideo(String keyId) {

	}

}
