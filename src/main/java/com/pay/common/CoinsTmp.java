/*
 * Stores one int in a private SharedPreferences file, with "coins_tmp" as both the file name and
 * the key. A read gives 0 when nothing is stored, and reset writes 0 asynchronously through apply.
 */
package com.pay.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The temporary coins that the app keeps for the game.
 */
public class CoinsTmp {
	private static final String KEY = "coins_tmp";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}

	public static int getCoinsTmp(Context context) {
		return prefs(context).getInt(KEY, 0);
	}

	public static void resetCoinsTmp(Context context) {
		prefs(context).edit().putInt(KEY, 0).apply();
	}
}
