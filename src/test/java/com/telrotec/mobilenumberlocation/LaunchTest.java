/*
 * Robolectric tests of how the app starts and how each screen is left. launcherOpensHub finds the
 * launcher activity declared in the manifest, checks that it starts StartActivity, and prints the
 * hub's visible texts. backLeavesEachScreen checks that back, or a screen's own back icon,
 * finishes each screen, and that back on SkipActivity sets the shared design type.
 */
package com.telrotec.mobilenumberlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.moreapp.utils.CommonArray;
import com.telrotec.mobilenumberlocation.activity.SkipActivity;
import com.telrotec.mobilenumberlocation.activity.StartActivity;
import com.telrotec.mobilenumberlocation.activity.TrackerActivity;
import com.telrotec.mobilenumberlocation.activity.TrackerDetails;
import com.telrotec.mobilenumberlocation.activity.TrackerNearByPlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test follows whichever activity is declared as the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity skip = Robolectric.buildActivity(launcher, launch).setup().get();

        // The launcher is expected to start the hub during its own setup.
        Intent next = shadowOf(skip).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        StartActivity hub = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        StringBuilder shown = new StringBuilder();
        collectTexts(hub.getWindow().getDecorView(), shown);
        // Printed so the screen's contents can be read in the test output.
        System.out.println(launcher.getSimpleName() + " opened " + hub.getClass().getSimpleName() + ", which shows:\n" + shown);
        // The three labels must appear next to each other in view-tree order, each followed by a
        // newline.
        assertTrue(shown.toString().contains("Locate mobile number\nNearby places\nHistory"));
    }

    @Test
    public void backLeavesEachScreen() {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        skip.onBackPressed();
        // Back on SkipActivity sets the shared design type, and the screen is then finishing.
        assertEquals("ExitApp", CommonArray.DesignType);
        assertTrue(skip.isFinishing());

        for (Class<? extends Activity> screen : new Class[]{StartActivity.class, TrackerActivity.class, TrackerNearByPlace.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            // The screen's class name is the assertion message, so a failure names the screen.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        Intent lookup = new Intent().putExtra("number", "9447").putExtra("original", "9447");
        TrackerDetails details = Robolectric.buildActivity(TrackerDetails.class, lookup).setup().get();
        details.findViewById(R.id.ivBack).performClick();
        assertTrue(details.isFinishing());
        TrackerActivity tracker = Robolectric.buildActivity(TrackerActivity.class).setup().get();
        tracker.findViewById(R.id.imgBack).performClick();
        assertTrue(tracker.isFinishing());
        TrackerNearByPlace nearBy = Robolectric.buildActivity(TrackerNearByPlace.class).setup().get();
        nearBy.findViewById(R.id.ivBack).performClick();
        assertTrue(nearBy.isFinishing());
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not visible hides its
     * whole subtree, and empty texts add nothing.
     */
    private static void collectTexts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
