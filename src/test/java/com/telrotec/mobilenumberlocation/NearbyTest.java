/*
 * Robolectric tests of TrackerNearByPlace's filter box and of the maps intent fired by a tapped
 * place. knownPosition puts a GPS fix at 12.97,77.59 before each test. search types text, waits
 * until the adapter holds only matching names, lays the list out and taps the first row. With
 * permission, the geo URI carries the fix; without it, GPSTracker finds no fix and the URI uses
 * 0.0,0.0.
 */
package com.telrotec.mobilenumberlocation;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.telrotec.mobilenumberlocation.Screens.idleUntil;
import static com.telrotec.mobilenumberlocation.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.activity.TrackerNearByPlace;
import com.telrotec.mobilenumberlocation.model.Places;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** TrackerNearByPlace: the search box and the map search around the device. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Before
    public void knownPosition() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Set before any screen is built, because GPSTracker reads the last fix only once, in its
        // constructor.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static List<String> shown(TrackerNearByPlace screen) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's list directly, so it shows the filter's result before any rows are
        // laid out.
        for (Places place : screen.placesListAdapter.placesListDataModelArrayList) {
            names.add(place.getPlace_name());
        }
        return names;
    }

    private static Intent search(TrackerNearByPlace screen, String text) throws InterruptedException {
        EditText box = screen.findViewById(R.id.editSearches);
        box.setText(text);
        // The filtered list reaches the main looper from another thread, so this polls. The match
        // is case-insensitive and can be anywhere in the name.
        idleUntil(() -> shown(screen).stream().allMatch(name -> name.toLowerCase().contains(text.toLowerCase())));
        RecyclerView list = screen.findViewById(R.id.revPlacesList);
        layout(list);
        // Taps the first matching row.
        list.getChildAt(0).findViewById(R.id.llPlaceSelect).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void searchNarrowsListAndTapOpensMaps() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        TrackerNearByPlace screen = Robolectric.buildActivity(TrackerNearByPlace.class).setup().get();
        // Counts the unfiltered list, to check later that clearing the box brings every place
        // back.
        int all = shown(screen).size();

        search(screen, "car");
        // The match can be anywhere in the name, so Hair care and Veterinary care count for car.
        assertEquals(Arrays.asList("Car dealer", "Car rental", "Car repair", "Car wash", "Hair care", "Veterinary care"), shown(screen));
        ((EditText) screen.findViewById(R.id.editSearches)).setText("");
        idleUntil(() -> shown(screen).size() == all);
        assertEquals(all, shown(screen).size());

        Intent maps = search(screen, "Bank");
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The coordinates come from the fix set in knownPosition, and the query is the tapped
        // place, Bank.
        assertEquals("geo:12.97,77.59?q=Bank", maps.getDataString());
        // The intent is tied to the Google Maps app package.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void withoutLocationPermissionSearchesAroundZero() throws InterruptedException {
        // No permission is granted, so GPSTracker skips the last known fix and reports 0.0 for
        // both coordinates.
        TrackerNearByPlace screen = Robolectric.buildActivity(TrackerNearByPlace.class).setup().get();
        assertEquals("geo:0.0,0.0?q=Bank", search(screen, "Bank").getDataString());
    }
}
