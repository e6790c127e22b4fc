/*
 * Exposes the wrapper's activity-state callback type under this package's own interface name.
 */
package com.adobe.air;

public interface MiPayStateChangeCallback extends AndroidActivityWrapper.StateChangeCallback {
}
