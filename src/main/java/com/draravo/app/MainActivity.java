/*
 * Main Android activity; it takes all its behavior unchanged from Capacitor's BridgeActivity.
 */
package com.draravo.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
