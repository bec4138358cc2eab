/*
 * Shows the carrier details for a number chosen on TrackerActivity and records that number in the
 * saved user list. getData reads the "number" prefix and "original" text extras and repeats the
 * adapter query. On a hit it fills the state and provider fields and appends to the list;
 * otherwise it shows a dialog that closes the screen. The adapter opened in onCreate stays open
 * until onDestroy, and the current-location button opens MapActivity.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.telrotec.mobilenumberlocation.model.SharedPreference;

import java.util.ArrayList;

public class TrackerDetails extends BaseActivity implements View.OnClickListener {

    SearchDatabaseAdapter dbAdapters;
    Cursor cursor;
    SharedPreference preference;

    ImageView ivBack;
    FrameLayout nativeAdContainer;
    TextView txtNumber, txtState, txtProvider;
    LinearLayout ivCurrentLocation;
    String number, originalNumber;

    @Override
    public void initialization() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        txtNumber = findViewById(R.id.txtNumber);
        txtState = findViewById(R.id.txtState);
        txtProvider = findViewById(R.id.txtProvider);
        ivCurrentLocation = findViewById(R.id.ivCurrentLocation);
    }

    @Override
    public void setViewListener() {
        ivCurrentLocation.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        AllBannerAds.Large_Banner(this, MainContainer, img_square);

        // The preference is created before getData, which reads and writes the user list through
        // it.
        preference = new SharedPreference(this);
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

        // Same prefix and "91" arguments as the query TrackerActivity ran before starting this
        // screen.
        cursor = dbAdapters.get_details(number, "91");

        if (cursor.getCount() > 0) {

            ArrayList<String> users = preference.getUsers(this);

            txtNumber.setText(originalNumber);
            // Column 4 is shown as the state and column 3 as the provider, by position in the
            // cursor get_details returns.
            txtState.setText(cursor.getString(4));
            txtProvider.setText(cursor.getString(3));

            // The list is not checked for duplicates, so looking up the same number twice stores
            // it twice.
            users.add(originalNumber);

            preference.saveUsers(this, users);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location");
            builder.setMessage("Please enter a Valid mobile number");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Finishing after the dialog returns the user to the previous screen, since
                    // nothing can be shown without a row.
                    dialog.cancel();
                    finish();
                }
            });

            AlertDialog alert1 = builder.create();
            alert1.show();

        }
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
                Intent i = new Intent(TrackerDetails.this, MapActivity.class);
                // "INDIA" matches none of MapActivity's region names, so the map always opens at
                // its fallback point 21.0, 78.0.
                i.putExtra("region", "INDIA");
                startActivity(i);
                break;
        }
    }
}
