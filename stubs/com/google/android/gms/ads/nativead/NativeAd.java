// Stand-in for the Mobile Ads SDK's NativeAd: the ad type, with no members (the ad SDK is not rebuilt).
package com.google.android.gms.ads.nativead;

/**
 * Can be created here; the SDK's NativeAd is abstract.
 */
public class NativeAd {
}
