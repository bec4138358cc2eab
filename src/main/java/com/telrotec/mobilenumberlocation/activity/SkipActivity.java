/*
 * Entry screen that loads interstitial ads and fills a native-ad container with a skip design from
 * the moreapp library. It moves on to StartActivity when the user skips or no design is available.
 * Back presses show the library's exit design instead of closing directly.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.moreapp.SelectDesign;
import com.ads.moreapp.SkipDesigns.AllSkipDesignListener;
import com.ads.moreapp.SkipDesigns.SkipAllDesigns;
import com.ads.moreapp.utils.CommonArray;
import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;

public class SkipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllIntertitial.loadAds(this);
        setContentView(R.layout.skiplayout);


        LinearLayout LL_NativeAds = findViewById(R.id.LL_NativeAds);

        // Both callbacks start StartActivity without finishing this one, so SkipActivity remains
        // underneath it on the back stack; "18" is passed unchanged, as it is to getExitDesign.
        new SkipAllDesigns(this, "18", new AllSkipDesignListener.OnNoRecordFoundListener() {
            @Override
            public void onNoRecordFound() {
                Intent intent = new Intent(SkipActivity.this, StartActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSkipButtonClick() {
                Intent intent = new Intent(SkipActivity.this, StartActivity.class);
                startActivity(intent);
            }
        }).AllSkipDesign(LL_NativeAds);
    }

    @Override
    public void onBackPressed() {
        // DesignType is a static field assigned before SelectDesign is created. Leaving the app is
        // up to the exit design; with none to show, back goes on as usual.
        CommonArray.DesignType = "ExitApp";
        new SelectDesign(this, new SelectDesign.OnRecordFoundListener() {
            @Override
            public void OnNoRecordFound() {
                Log.e("Error", "Error");
                SkipActivity.super.onBackPressed();
            }
        }).getExitDesign("18");
    }

}
