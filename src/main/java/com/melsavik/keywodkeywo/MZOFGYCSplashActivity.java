/*
 * Launch splash screen that takes all its behaviour unchanged from SplashActivity.
 */
package com.melsavik.keywodkeywo;

import com.ad.splash.SplashActivity;

public class MZOFGYCSplashActivity extends SplashActivity{
}
