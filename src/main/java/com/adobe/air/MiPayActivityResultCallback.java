/*
 * Exposes the wrapper's activity-result callback type under this package's own interface name.
 */
package com.adobe.air;

public interface MiPayActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback {
}
