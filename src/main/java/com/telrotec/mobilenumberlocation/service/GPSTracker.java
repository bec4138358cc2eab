/*
 * Takes a one-time snapshot of the device position in the constructor and answers every later call
 * from it, with no location updates. Without ACCESS_FINE_LOCATION the location stays null, so
 * canGetLocation is false and both coordinates read 0.0.
 */
package com.telrotec.mobilenumberlocation.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known position once, from GPS or else the network, when ACCESS_FINE_LOCATION is
 * granted.
 */
public class GPSTracker {
    private final LocationManager locationManager;
    private Location location;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // GPS may have no last fix, so the network provider's fix is tried next.
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
    }

    /**
     * Tells whether the GPS provider is switched on, whether or not a fix was found.
     */
    public boolean isgpsenabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // Gives 0.0 when there is no fix, which looks the same as a real 0.0, so check
        // canGetLocation first.
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
