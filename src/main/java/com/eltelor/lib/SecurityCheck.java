/*
 * Throws SecurityException if a debugger is attached when called.
 */
package com.eltelor.lib;

import android.os.Debug;

public class SecurityCheck {
    public static void check() {
        if (Debug.isDebuggerConnected()) {
            throw new SecurityException("debugger attached");
        }
    }
}
