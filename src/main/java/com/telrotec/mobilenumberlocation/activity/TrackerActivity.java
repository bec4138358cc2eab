/*
 * Screen where the user enters or picks a mobile number and asks for its lookup. On creation it
 * requests READ_CONTACTS, starts ads and opens a SearchDatabaseAdapter that stays open until
 * onDestroy. The add button launches the contact picker, and onActivityResult writes the picked
 * number into the input field. The Locate button strips spaces, accepts only 4- or 10-character
 * input, shortens it to a 4-character prefix, queries the adapter and, on a hit, starts
 * TrackerDetails. Every other length, and a prefix with no rows, ends in an alert dialog.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrotec.mobilenumberlocation.AdsFlowWise.AllBannerAds;
import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.adapter.SearchDatabaseAdapter;

public class TrackerActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgBack;
    FrameLayout nativeAdContainer;
    EditText etxMobileNumber;
    ImageView imgAdd;
    TextView txtNumber;
    LinearLayout llLocate;
    SearchDatabaseAdapter dbAdapters;
    /**
     * Cursor from the latest Locate query; replaced on each click and closed before the click
     * handler returns.
     */
    Cursor cursor;
    /**
     * Phone number read from the last picked contact, before its spaces are stripped.
     */
    String cNumber;
    /**
     * Compared with the contacts HAS_PHONE_NUMBER column, which holds "1" when the contact has at
     * least one number.
     */
    public static final String HAS_PHONE_NUMBER_YES = "1";
    /**
     * Ties the requests made in checkPermission to the case handled in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 123;

    @Override
    public void initialization() {
        imgBack = findViewById(R.id.imgBack);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        etxMobileNumber = findViewById(R.id.etxMobileNumber);
        imgAdd = findViewById(R.id.imgAdd);
        txtNumber = findViewById(R.id.txtNumber);
        llLocate = findViewById(R.id.llLocate);
    }

    @Override
    public void setViewListener() {
        imgAdd.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llLocate.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // READ_CONTACTS is asked for up front; the add button re-checks it, so a user who declines
        // here is asked again on tapping it.
        checkPermission();

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);

        AllIntertitial.loadAds(TrackerActivity.this);
        AllIntertitial.showAds(TrackerActivity.this);

        AllBannerAds.Large_Banner(this, MainContainer, img_square);

        etxMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit clears the result text, so nothing shown for an earlier number stays
                // beside a changed one; this also fires when onActivityResult fills the field.
                txtNumber.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The adapter stays open until onDestroy, and each Locate click queries it.
        dbAdapters = new SearchDatabaseAdapter(this);
        dbAdapters.createDatabase();
        dbAdapters.open();
    }

    @Override
    public int getContentView() {
        return R.layout.tracker_tracker;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapters.close();
    }

    @Override
    public void onBackPressed() {

        AllIntertitial.backAds(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imgBack:
                onBackPressed();
                break;


            case R.id.imgAdd:
                // Without the permission the tap only re-runs checkPermission and the picker does
                // not open; the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                    checkPermission();
                else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 1 is the only case onActivityResult handles.
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.llLocate:
                Intent intent = new Intent(TrackerActivity.this, TrackerDetails.class);
                // Input is trimmed and its spaces removed before measuring, e.g. " 98123 45678 "
                // becomes "9812345678" (10 characters). Digits are not checked, so any 4- or
                // 10-character text reaches the query.
                String number = etxMobileNumber.getText().toString().trim().replace("\\s+", "").replaceAll(" ", "");


                // Only lengths 4 and 10 reach the database; a 10-character number is cut to its
                // first 4 characters, e.g. "9812345678" is looked up as "9812".
                if (number.length() == 4 || number.length() == 10) {

                    if (number.length() == 10) {
                        number = number.substring(0, 4);

                        Log.d("mobile", number);
                    }

                    // Looks up the 4-character prefix with "91" as the second argument;
                    // TrackerDetails repeats this same call with the same arguments.
                    cursor = dbAdapters.get_details(number, "91");

                    // On a hit the prefix goes as "number" and the full stripped input as
                    // "original", which TrackerDetails shows and stores.
                    if (cursor.getCount() > 0) {
                        intent.putExtra("number", number);
                        intent.putExtra("original", etxMobileNumber.getText().toString().trim().replace("\\s+", "").replaceAll(" ", ""));
                        startActivity(intent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Location");
                        builder.setMessage("Please enter a Valid mobile number");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alert1 = builder.create();
                        alert1.show();

                    }
                    // Closed on both paths so each click's cursor is released before the next
                    // click replaces the field.
                    cursor.close();

                } else if (number.length() > 4 && number.length() < 10) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert1 = builder.create();
                    alert1.show();

                } else if (number.length() < 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert1 = builder.create();
                    alert1.show();

                } else if (number.length() > 10) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert1 = builder.create();
                    alert1.show();

                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String name = "";
        // check whether the result is ok
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Reads the picked contact's row from the URI returned by the picker; only the
                    // first row is used.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Contacts without a phone number leave the input field unchanged.
                        if (hasPhoneNumber.equalsIgnoreCase(HAS_PHONE_NUMBER_YES)) {
                            // Phone rows are matched to the contact by CONTACT_ID equal to its
                            // _ID; only the first row's NUMBER is taken, so a contact with several
                            // numbers fills in whichever the query returns first.
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            cNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phones.close();

                            Log.e("kk", "onActivityResult: " + cNumber.trim().replace("\\s+", "").replaceAll(" ", ""));
                            // Spaces are removed before the number goes into the field, and
                            // setting it triggers the TextWatcher that clears txtNumber.
                            etxMobileNumber.setText(cNumber.trim().replace("\\s+", "").replaceAll(" ", ""));
                        }
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        break;
                    }

            }
        }
    }

    public void checkPermission() {
        // Does nothing when READ_CONTACTS is already granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The rationale flag is true after an earlier denial; the dialog then explains the
            // need first, and only its OK button requests the permission again, while Cancel just
            // closes it.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Read Contact permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(TrackerActivity.this,
                                new String[]{android.Manifest.permission.READ_CONTACTS},
                                MY_PERMISSIONS_REQUEST_CODE);
                    }
                });
                builder.setNeutralButton("Cancel", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // Covers the first request, and also the case after "don't ask again", when the
                // system may deny without showing a prompt.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_CONTACTS},
                        MY_PERMISSIONS_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CODE:
                // Only one permission is requested, so only the first result is checked; an empty
                // result, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
