package com.controller.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.controller.data.config.AdList;
import com.controller.data.config.AdlistsData;

public class AdSelector {
	// The first listed ad whose game is not installed, or null when every game is.
	public static AdList selectAd(Context context, AdlistsData data) {
		for (AdList ad : data.adLists) {
			try {
				context.getPackageManager().getPackageInfo(ad.packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				return ad;
			}
		}
		return null;
	}
}
