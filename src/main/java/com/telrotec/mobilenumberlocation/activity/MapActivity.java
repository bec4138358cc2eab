/*
 * Turns the "region" text extra into a latitude/longitude pair, hands it straight to an external
 * map app, then closes itself. onCreate compares the extra, ignoring case, against a fixed chain
 * of region names. Each match sets both coordinates, one region picks among six points at random,
 * and anything else, such as the "INDIA" that TrackerDetails sends, gets a fallback point. The
 * pair and the region text are packed into a geo: URI opened with ACTION_VIEW, and back presses go
 * to AllIntertitial.backAds.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;

import java.util.Random;

public class MapActivity extends BaseActivity {

    /**
     * Coordinates placed in the geo URI; every branch of the region chain in onCreate assigns both
     * before they are read.
     */
    private double latitude = 21.1702;
    private double longitude = 72.8311;

    @Override
    public void initialization() {

    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Matching is exact apart from case, spacing included: the Mumbai entry needs two spaces
        // before "Telecom" and the Madhya Pradesh entry two before "Region", so an extra with
        // single spaces falls through to the fallback.
        if (getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
//            14.4426° N, 79.9865° E
//            13.2172° N, 79.1003° E
//            16.5062° N, 80.6480° E
//            16.3067° N, 80.4365° E
//            17.9689° N, 79.5941° E
            Random rand = new Random();
            // nextInt(6) yields 0 to 5; values 0 to 4 take the listed points and 5 lands in the
            // final else, so each of the six points has an equal chance on every launch.
            int value = rand.nextInt(6);
            if (value == 0) {

                latitude = 14.4426;
                longitude = 79.9865;
            } else if (value == 1) {
                latitude = 13.2172;
                longitude = 79.1003;
            } else if (value == 2) {
                latitude = 16.5062;
                longitude = 80.6480;
            } else if (value == 3) {
                latitude = 16.3067;
                longitude = 80.4365;
            } else if (value == 4) {
                latitude = 17.9689;
                longitude = 79.5941;
            } else {
                latitude = 16.50;
                longitude = 80.64;
            }
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region")) {
            latitude = 13.09;
            longitude = 80.27;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region")) {
            latitude = 26.5727;
            longitude = 73.8390;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region")) {
            latitude = 30.79;
            longitude = 76.78;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region")) {
            latitude = 20.15;
            longitude = 85.50;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region")) {
            latitude = 26.00;
            longitude = 92.70;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region")) {
            latitude = 18.975;
            longitude = 72.8258;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region")) {
            latitude = 18.975;
            longitude = 72.8258;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")) {
            latitude = 23.250;
            longitude = 77.4170;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region")) {
            latitude = 8.5074;
            longitude = 76.9730;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region")) {
            latitude = 12.9702;
            longitude = 77.5603;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region")) {
            latitude = 33.45;
            longitude = 76.24;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region")) {
            latitude = 31.1033;
            longitude = 77.1722;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region")) {
            latitude = 30.73;
            longitude = 76.78;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region")) {
            latitude = 23.2167;
            longitude = 72.6833;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region")) {
            latitude = 28.6139;
            longitude = 77.2090;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region")) {
            latitude = 13.0827;
            longitude = 80.2707;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region")) {
            latitude = 25.37;
            longitude = 85.13;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region")) {
            latitude = 26.14;
            longitude = 91.77;
        } else {
            // Fallback for any unmatched region, including "INDIA"; with it the launched URI
            // starts geo:21.0,78.0?q= and ends with (INDIA)&z=16.
            latitude = 21.00;
            longitude = 78.00;
        }

        // Label for the map pin: the coordinates as Double text plus the raw region in
        // parentheses, e.g. "21.0,78.0(INDIA)". Uri.encode escapes it so spaces and commas in
        // region names don't break the query string.
        String region = String.valueOf(latitude) + "," + String.valueOf(longitude) + "(" + getIntent().getStringExtra("region") + ")";
        String encodedRegion = Uri.encode(region);
        // z=16 asks for a close zoom level; which app answers depends on what the device has
        // registered for geo: URIs.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + encodedRegion + "&z=16"));
        startActivity(intent);
        // Finishing right after the launch keeps this blank screen off the back stack, so leaving
        // the map app returns to the screen that opened it.
        finish();

    }

    @Override
    public int getContentView() {
        return R.layout.tracker_map;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to AllIntertitial.backAds without calling super, so whether and when this
        // screen closes depends on that call.
        AllIntertitial.backAds(this);
    }
}
