/*
 * Fetches the house-ad list on a new thread and delivers it on the main thread. The URL comes from
 * manifest meta-data, and the body is parsed as a JSON array whose objects each need string fields
 * promote and packageName. Any exception, including a missing key or bad JSON, drops the whole
 * list, so the callback gets onFailed and never a partial list.
 */
package com.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.controller.data.AdListCallback;
import com.controller.data.config.AdList;
import com.controller.data.config.AdlistsData;
import com.controller.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class AdExecutor {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdExecutor(Context context) {
		this.context = context;
	}

	public void runInBackground(Runnable task) {
		new Thread(task).start();
	}

	public void runOnMainThread(Runnable task) {
		handler.post(task);
	}

	// Reads the list at the manifest's "adlist_url"; calls back on the main thread.
	public void loadAdList(final AdListCallback callback) {
		runInBackground(new Runnable() {
			@Override
			public void run() {
				AdlistsData data = null;
				try {
					String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString("adlist_url");
					JSONArray ads;
					try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
						// The \\A delimiter matches only at the start of input, so next() returns
						// the whole body; an empty body throws and so fails.
						ads = new JSONArray(in.useDelimiter("\\A").next());
					}
					data = new AdlistsData();
					for (int i = 0; i < ads.length(); i++) {
						JSONObject ad = ads.getJSONObject(i);
						AdList adList = new AdList();
						adList.promote = ad.getString("promote");
						adList.packageName = ad.getString("packageName");
						data.adLists.add(adList);
					}
				} catch (Exception e) {
					LogUtils.exception("SDK_TEST", "ad list not read", e);
					data = null;
				}
				// A final copy is needed so the inner Runnable can read the result.
				final AdlistsData result = data;
				runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							callback.onFailed();
						} else {
							callback.onLoaded(result);
						}
					}
				});
			}
		});
	}
}
