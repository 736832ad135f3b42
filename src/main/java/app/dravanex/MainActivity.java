/*
 * Declares an activity that adds nothing to Capacitor's BridgeActivity, inheriting all its
 * behavior.
 */
package app.dravanex;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
