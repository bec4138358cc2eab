package com.ads.moreapp.SkipDesigns;

/**
 * Stand-in for the more-apps ad designs' listener, an ad service not rebuilt here.
 */
public class AllSkipDesignListener {

    public interface OnNoRecordFoundListener {
        void onNoRecordFound();

        void onSkipButtonClick();
    }
}
