/*
 * Robolectric tests of the hub and the screens it leads to. hubOpensScreensAndListsHistory checks
 * the location request, both row clicks, the history list after a pause and resume, and opening
 * details from a history row. mapOpensRegionPoint follows TrackerDetails to MapActivity and checks
 * the geo intent that MapActivity fires before it finishes.
 */
package com.telrotec.mobilenumberlocation;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.telrotec.mobilenumberlocation.Screens.layout;
import static com.telrotec.mobilenumberlocation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.activity.MapActivity;
import com.telrotec.mobilenumberlocation.activity.StartActivity;
import com.telrotec.mobilenumberlocation.activity.TrackerActivity;
import com.telrotec.mobilenumberlocation.activity.TrackerDetails;
import com.telrotec.mobilenumberlocation.activity.TrackerHistoryDetails;
import com.telrotec.mobilenumberlocation.activity.TrackerNearByPlace;
import com.telrotec.mobilenumberlocation.model.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The hub, its history list, the history details and the map. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void hubOpensScreensAndListsHistory() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity hub = controller.get();
        // setup runs onCreate, and no location permission is granted here, so the hub's request is
        // recorded.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the activity started for the permission request, so the next reads return only
        // what the clicks started.
        shadowOf(hub).clearNextStartedActivities();
        hub.findViewById(R.id.llTracker).performClick();
        assertEquals(TrackerActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.llNearByPlace).performClick();
        assertEquals(TrackerNearByPlace.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Numbers looked up while the hub was in the background are listed when it comes back.
        new SharedPreference(hub).saveUsers(hub, new ArrayList<>(Arrays.asList("9447012345", "9447012")));
        // Pausing and resuming triggers onResume, which reads the saved list again. Without it,
        // the adapter built during setup, before the save, stays empty.
        controller.pause().resume();
        RecyclerView list = hub.findViewById(R.id.revHistory);
        // Rows exist as child views only after the list is measured and laid out.
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("9447012345", ((TextView) list.getChildAt(0).findViewById(R.id.txtNumber)).getText().toString());

        // The second entry has only seven digits, and tapping its arrow starts nothing.
        list.getChildAt(1).findViewById(R.id.arrow).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.arrow).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(TrackerHistoryDetails.class.getName(), open.getComponent().getClassName());

        // Built with the intent from the row, so the details show the number that the adapter put
        // into it.
        TrackerHistoryDetails details = Robolectric.buildActivity(TrackerHistoryDetails.class, open).setup().get();
        assertEquals("9447012345", text(details, R.id.txtNumber));
        assertEquals("Kerala Telecom Region", text(details, R.id.txtState));
        assertEquals("BSNL", text(details, R.id.txtProvider));
        // Opening details from history adds no third entry.
        assertEquals(2, new SharedPreference(hub).getUsers(hub).size());
        details.findViewById(R.id.ivBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void mapOpensRegionPoint() {
        // The lookup intent carries two extras, number and original.
        Intent lookup = new Intent().putExtra("number", "9810").putExtra("original", "9810012345");
        TrackerDetails details = Robolectric.buildActivity(TrackerDetails.class, lookup).setup().get();
        details.findViewById(R.id.ivCurrentLocation).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());

        // Only create is needed, because MapActivity fires the geo intent and finishes during
        // onCreate.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).create().get();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // For this lookup, the map gets the point 21.0,78.0 labelled INDIA at zoom 16. The label
        // part is URI-encoded.
        assertEquals("geo:21.0,78.0?q=" + Uri.encode("21.0,78.0(INDIA)") + "&z=16", geo.getDataString());
        assertTrue(map.isFinishing());

        // Each region name has a branch of its own.
        MapActivity punjab = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("region", "Punjab Telecom Region")).create().get();
        // The region extra alone chooses that region's coordinates.
        assertTrue(shadowOf(punjab).getNextStartedActivity().getDataString().startsWith("geo:30.79,76.78?"));
    }
}
