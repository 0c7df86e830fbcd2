/*
 * Collects ad settings through a Builder. Its calls for network ids, keys and the Facebook size
 * store nothing; only enableBannerAd, addGravityBanner and addAdsizeBannerAdmob set fields. build
 * returns the same instance each time, so later builder calls still change a config already handed
 * out. The package-private fields are read by AdSDK.
 */
package com.eltelor.lib.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;

/**
 * The ad settings that the app gives. No ad network is used, so only the banner's are kept.
 */
public class ConfigAds {
	/**
	 * False unless enableBannerAd is called, in which case AdSDK builds no banner.
	 */
	boolean bannerAd;
	int gravityBanner;
	AdSize adsizeBannerAdmob;

	public static class Builder {
		private final ConfigAds config = new ConfigAds();

		public Builder(Activity activity) {
		}

		public void addIdTestDevice(String id) { }
		public void addDevhashMobileCore(String id) { }
		public void addIdUnityAd(String id) { }
		public void addAppIdAdcolony(String id) { }
		public void addZoneIdAdcolony(String id) { }
		public void addIdNativeFacebook(String id) { }
		public void enableBannerAd() { config.bannerAd = true; }
		public void addGravityBanner(int gravity) { config.gravityBanner = gravity; }
		public void addAdsizeBannerAdmob(AdSize size) { config.adsizeBannerAdmob = size; }
		public void addUnitIdBannerAdmob(String id) { }
		public void addUnitIdInterstitialAdmob(String id) { }
		public void addIdInterstitalFacebook(String id) { }
		public void addIdBannerFacebook(String id) { }
		public void addAdSizeFacebook(com.facebook.ads.AdSize size) { }
		public void addIdAppStartapp(String id) { }
		public void addIdFlurryAPIKey(String id) { }

		public ConfigAds build() {
			return config;
		}
	}
}
