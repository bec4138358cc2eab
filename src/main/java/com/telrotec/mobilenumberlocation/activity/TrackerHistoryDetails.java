/*
 * Shows the stored details for a number, using the same layout as TrackerDetails. getData reads
 * the "number" and "original" extras, runs the same adapter query and fills the number, state and
 * provider fields. Unlike TrackerDetails it shows no dialog for an empty result and saves nothing
 * to the user list. Ads start from initialization, and the current-location button opens
 * MapActivity.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotec.mobilenumberlocation.AdsFlowWise.AllBannerAds;
import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.adapter.SearchDatabaseAdapter;

public class TrackerHistoryDetails extends BaseActivity implements View.OnClickListener {

    SearchDatabaseAdapter dbAdapters;
    Cursor cursor;
    ImageView ivBack;
    FrameLayout nativeAdContainer;
    TextView txtNumber, txtState, txtProvider;
    LinearLayout ivCurrentLocation;
    String number, originalNumber;
    /**
     * Equal to the key MapActivity reads, though onClick here passes the literal "region".
     */
    public static final String TAG_REGION = "region";

    ImageView imgFree;

    @Override
    public void initialization() {
        ivBack = findViewById(R.id.ivBack);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        txtNumber = findViewById(R.id.txtNumber);
        txtState = findViewById(R.id.txtState);
        txtProvider = findViewById(R.id.txtProvider);
        ivCurrentLocation = findViewById(R.id.ivCurrentLocation);

        // Here the interstitial and banner ads start inside initialization rather than in onCreate
        // as in TrackerDetails.
        AllIntertitial.loadAds(TrackerHistoryDetails.this);
        AllIntertitial.showAds(TrackerHistoryDetails.this);

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(this, MainContainer, img_square);
    }

    @Override
    public void setViewListener() {

        ivCurrentLocation.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbAdapters = new SearchDatabaseAdapter(this);
        dbAdapters.createDatabase();
        dbAdapters.open();

        getData();
    }

    @Override
    public int getContentView() {
        return R.layout.tracker_track_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapters.close();
    }

    private void getData() {
        number = getIntent().getStringExtra("number");
        originalNumber = getIntent().getStringExtra("original");

        // There is no row-count check here, so the text comes straight from columns 4 (state) and
        // 3 (provider) of whatever get_details returns.
        cursor = dbAdapters.get_details(number, "91");

        txtNumber.setText(originalNumber);
        txtState.setText(cursor.getString(4));
        txtProvider.setText(cursor.getString(3));
        cursor.close();

    }

    @Override
    public void onBackPressed() {
        AllIntertitial.backAds(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCurrentLocation:
                Intent i = new Intent(TrackerHistoryDetails.this, MapActivity.class);
                // As in TrackerDetails, "INDIA" sends MapActivity to its fallback coordinates.
                i.putExtra("region", "INDIA");
                startActivity(i);
                break;
            case R.id.ivBack:
                // The back button goes through onBackPressed, so it shares the backAds handling
                // with the system back key.
                onBackPressed();
                break;
        }
    }
}
