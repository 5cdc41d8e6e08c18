/* Stand-in for Google Play games services, which the registries here do not serve: not the real library. */
package com.google.android.gms.common;

public class ConnectionResult {
}
