package com.facebook.ads;

/**
 * Stand-in for the Facebook ad network's banner size; the network is not rebuilt.
 */
public enum AdSize {
	BANNER_320_50
}
