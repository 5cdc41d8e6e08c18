/* Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: not the real SDK. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
