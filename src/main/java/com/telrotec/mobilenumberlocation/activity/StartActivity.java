/*
 * Shows the hub screen. BaseActivity's onCreate sets the tracker_start layout, then initialization
 * finds the two option rows and the history list, and setViewListener sends both rows' clicks to
 * onClick, which opens TrackerActivity or TrackerNearByPlace. On creation the hub asks for
 * ACCESS_FINE_LOCATION when it is not yet granted. onResume rebuilds the history adapter from
 * SharedPreference each time the screen comes back to the front, and back is handed to
 * AllIntertitial.backAds.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.adapter.HistoryAdapter;
import com.telrotec.mobilenumberlocation.model.SharedPreference;

/**
 * The hub: opens number lookup and nearby places, and lists the saved history.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout llTracker, llNearByPlace;
    RecyclerView revHistory;
    private static final int MY_PERMISSIONS_REQUEST_CODE = 124;

    @Override
    public void initialization() {
        llTracker = findViewById(R.id.llTracker);
        llNearByPlace = findViewById(R.id.llNearByPlace);
        revHistory = findViewById(R.id.revHistory);
        // The list is vertical and not reversed, so rows keep the saved order, with the first
        // number saved at the top.
        revHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setViewListener() {
        llTracker.setOnClickListener(this);
        llNearByPlace.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs BaseActivity's layout, view lookups and listeners before the
        // permission check.
        super.onCreate(savedInstanceState);

        // TrackerNearByPlace reads the position through GPSTracker, which needs this permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer is not awaited, so the hub opens fully whether or not the permission is
            // granted. The request is made again on every creation while it is still refused.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a number looked up in TrackerDetails is listed.
        revHistory.setAdapter(new HistoryAdapter(this, new SharedPreference(this).getUsers(this)));
    }

    @Override
    public int getContentView() {
        return R.layout.tracker_start;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the hub rests on backAds, which calls
        // finish.
        AllIntertitial.backAds(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in setViewListener reach this method. Any other id matches
        // no case and does nothing.
        switch (v.getId()) {
            case R.id.llTracker:
                startActivity(new Intent(StartActivity.this, TrackerActivity.class));
                break;
            case R.id.llNearByPlace:
                startActivity(new Intent(StartActivity.this, TrackerNearByPlace.class));
                break;
        }
    }
}
