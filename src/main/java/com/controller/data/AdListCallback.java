/*
 * Result of AdExecutor.loadAdList, called on the main thread.
 */
package com.controller.data;

import com.controller.data.config.AdlistsData;

public interface AdListCallback {
	void onLoaded(AdlistsData data);

	void onFailed();
}
