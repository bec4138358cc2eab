/*
 * Robolectric tests of TrackerActivity. A fresh tracker is built before each test, and locate
 * types text into the number field, clicks the locate row and returns whatever was started. Each
 * test then checks the TrackerDetails intent, a dialog, the contact picker or the permission flow.
 * Contacts is a content provider registered under the contacts authority, so the picker's result
 * can be resolved in the test.
 */
package com.telrotec.mobilenumberlocation;

import static android.Manifest.permission.READ_CONTACTS;
import static com.telrotec.mobilenumberlocation.Screens.latestDialogMessage;
import static com.telrotec.mobilenumberlocation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.telrotec.mobilenumberlocation.activity.TrackerActivity;
import com.telrotec.mobilenumberlocation.activity.TrackerDetails;
import com.telrotec.mobilenumberlocation.model.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Looking a number up in TrackerActivity, typed or picked from the contacts. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    private TrackerActivity tracker;

    @Before
    public void openTracker() {
        // Every test starts from a tracker whose onCreate has already run, including its contacts
        // permission request.
        tracker = Robolectric.buildActivity(TrackerActivity.class).setup().get();
        // Leaves out the permission request that onCreate starts.
        shadowOf(tracker).clearNextStartedActivities();
    }

    /**
     * Returns null when the click started nothing, which is how the tests tell that input was
     * rejected.
     */
    private Intent locate(String input) {
        ((EditText) tracker.findViewById(R.id.etxMobileNumber)).setText(input);
        tracker.findViewById(R.id.llLocate).performClick();
        return shadowOf(tracker).getNextStartedActivity();
    }

    @Test
    public void numberOpensDetailsAndJoinsHistory() {
        // The space is dropped, and the details show 9447012345.
        Intent found = locate("94470 12345");
        assertEquals(TrackerDetails.class.getName(), found.getComponent().getClassName());
        TrackerDetails details = Robolectric.buildActivity(TrackerDetails.class, found).setup().get();
        assertEquals("9447012345", text(details, R.id.txtNumber));
        assertEquals("Kerala Telecom Region", text(details, R.id.txtState));
        assertEquals("BSNL", text(details, R.id.txtProvider));

        // A four-digit prefix is accepted and resolves to a region and a provider.
        TrackerDetails prefix = Robolectric.buildActivity(TrackerDetails.class, locate("9810")).setup().get();
        assertEquals("Delhi Telecom Region", text(prefix, R.id.txtState));
        assertEquals("Airtel", text(prefix, R.id.txtProvider));
        // Both lookups are added to history in order, the bare prefix included.
        assertEquals(Arrays.asList("9447012345", "9810"), new SharedPreference(tracker).getUsers(tracker));
    }

    @Test
    public void otherInputShowsDialogs() {
        // 1234 is rejected with a different message from the other invalid inputs.
        assertNull(locate("1234"));
        assertEquals("Please enter a Valid mobile number", latestDialogMessage());
        // An empty field, seven digits and eleven digits all get the second message. The input is
        // the assertion message.
        for (String input : new String[]{"", "9876543", "98765432100"}) {
            assertNull(input, locate(input));
            assertEquals(input, "Please enter a valid mobile Number", latestDialogMessage());
        }
    }

    @Test
    public void pickedContactFillsNumber() {
        // Granting first makes the click go straight to the picker instead of asking.
        shadowOf(tracker.getApplication()).grantPermissions(READ_CONTACTS);
        tracker.findViewById(R.id.imgAdd).performClick();
        // peek leaves the intent in the queue. The picker is started for a result.
        Intent pick = shadowOf(tracker).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Registered before the result arrives, because the tracker queries the contacts when it
        // receives the result.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(tracker).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Only the first phone row is used, with its space removed: 98100 12345 becomes
        // 9810012345.
        assertEquals("9810012345", text(tracker, R.id.etxMobileNumber));
    }

    @Test
    public void contactsPermissionIsAskedWithRationale() {
        // This is the request made during onCreate in setup.
        ShadowActivity.PermissionsRequest atStart = shadowOf(tracker).getLastRequestedPermission();
        assertEquals(READ_CONTACTS, atStart.requestedPermissions[0]);

        // Makes the tracker show an explanation before asking again.
        shadowOf(tracker.getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
        tracker.findViewById(R.id.imgAdd).performClick();
        // The picker is not started while the explanation is shown.
        assertNull(shadowOf(tracker).getNextStartedActivity());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Read Contact permissions are required to do the task.", latestDialogMessage());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any pending main-looper work before checking for a new request.
        shadowOf(Looper.getMainLooper()).idle();
        // A different request object means the positive button asked again.
        assertNotSame(atStart, shadowOf(tracker).getLastRequestedPermission());

        // A granted result shows the success toast, and an empty result array shows the denial
        // toast.
        tracker.onRequestPermissionsResult(123, new String[]{READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions granted.", ShadowToast.getTextOfLatestToast());
        tracker.onRequestPermissionsResult(123, new String[]{READ_CONTACTS}, new int[0]);
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
    }

    /** One contact, 7, whose first phone number is "98100 12345". */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns contact rows for the contacts path. Any other path is treated as the phone
            // data query.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
                // One contact with id 7, marked as having a phone number.
                contact.addRow(new Object[]{7, "1", "Asha"});
                return contact;
            }
            // data1 is the column name that CommonDataKinds.Phone.NUMBER stands for.
            MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
            // Phones are returned only for this exact selection text. A query that uses
            // selectionArgs or different spacing gets an empty cursor.
            if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7").equals(selection)) {
                phones.addRow(new Object[]{"98100 12345"});
                phones.addRow(new Object[]{"99999 99999"});
            }
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The tests never write, so insert, delete and update do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
