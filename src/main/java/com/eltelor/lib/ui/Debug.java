/*
 * A single compile-time constant, ENABLE_SEC, fixed at true.
 */
package com.eltelor.lib.ui;

public class Debug {
	public static final boolean ENABLE_SEC = true;
}
