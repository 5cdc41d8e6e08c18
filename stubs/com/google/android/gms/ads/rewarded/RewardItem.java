/* Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: not the real SDK. */
package com.google.android.gms.ads.rewarded;

/** The reward that a shown rewarded ad hands its listener. */
public class RewardItem {
}
