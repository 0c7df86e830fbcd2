/*
 * Opens a game's store listing through a market: link built from its package name.
 */
package com.controller.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PackageUtils {
	// Opens the game's store page.
	public static void openPackage(Context context, String packageName) {
		// Throws ActivityNotFoundException when no installed app handles market: links.
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + packageName)));
	}
}
