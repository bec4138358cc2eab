package com.telrotec.mobilenumberlocation.AdsFlowWise;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the banner ad flow, which is an ad service and not rebuilt here. There is no banner
 * to put in the container, so the container is hidden.
 */
public class AllBannerAds {

    public static void Large_Banner(Activity activity, FrameLayout container, ImageView placeholder) {
        container.setVisibility(View.GONE);
    }

    public static void Small_Banner120(Activity activity, FrameLayout container, ImageView placeholder) {
        container.setVisibility(View.GONE);
    }
}
