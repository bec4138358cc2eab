package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the more-apps skip designs, an ad service not rebuilt here. There are no designs to
 * lay out, so the listener hears that no record was found.
 */
public class SkipAllDesigns {
    private final AllSkipDesignListener.OnNoRecordFoundListener listener;

    public SkipAllDesigns(Activity activity, String appId, AllSkipDesignListener.OnNoRecordFoundListener listener) {
        this.listener = listener;
    }

    public void AllSkipDesign(LinearLayout layout) {
        listener.onNoRecordFound();
    }
}
