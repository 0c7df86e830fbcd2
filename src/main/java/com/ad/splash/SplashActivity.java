/*
 * Shows the app label centred on a yellow text view. After 1500 ms, posted on the main looper, it
 * starts the package's MainActivity and finishes, so back does not return here.
 */
package com.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the app's name, then opens its MainActivity.
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(getApplicationInfo().loadLabel(getPackageManager()));
		title.setBackgroundColor(Color.YELLOW);
		title.setGravity(Gravity.CENTER);
		setContentView(title);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// The class name is built from getPackageName(), not from this class's own
				// package.
				startActivity(new Intent().setClassName(SplashActivity.this,
						getPackageName() + ".MainActivity"));
				finish();
			}
		}, 1500);
	}
}
