package com.ads.moreapp;

import android.app.Activity;

/**
 * Stand-in for the more-apps exit designs, an ad service not rebuilt here. There is no exit design
 * to show, so the listener hears that no record was found.
 */
public class SelectDesign {
    private final OnRecordFoundListener listener;

    public interface OnRecordFoundListener {
        void OnNoRecordFound();
    }

    public SelectDesign(Activity activity, OnRecordFoundListener listener) {
        this.listener = listener;
    }

    public void getExitDesign(String appId) {
        listener.OnNoRecordFound();
    }
}
