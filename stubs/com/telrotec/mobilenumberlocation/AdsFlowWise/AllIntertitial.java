package com.telrotec.mobilenumberlocation.AdsFlowWise;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad flow, which is an ad service and not rebuilt here. There is no
 * ad network, so no ad is loaded or shown, and back does what back does without an ad.
 */
public class AllIntertitial {

    public static void loadAds(Activity activity) {
    }

    public static void showAds(Activity activity) {
    }

    /** Screens hand their back press here instead of calling super.onBackPressed. */
    public static void backAds(Activity activity) {
        activity.finish();
    }
}
