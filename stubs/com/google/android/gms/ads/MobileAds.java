// Stand-in for Google Mobile Ads, which is not served here: only what the app calls, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The stand-in has no ad service to set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
