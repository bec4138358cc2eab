/*
 * Shows a searchable list of fixed place categories and, when one is tapped, asks Google Maps to
 * search for that category around the device's position. onCreate sets up ads, reads a location
 * from GPSTracker once, fills placeList through AddData, and hands that list to PlacesListAdapter
 * together with a listener callback. Typing in the search field runs the adapter's filter, so the
 * positions the callback receives refer to the adapter's filtered list, not to placeList. The
 * coordinates captured in onCreate are reused for every tap and are not refreshed later.
 */
package com.telrotec.mobilenumberlocation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.AdsFlowWise.AllBannerAds;
import com.telrotec.mobilenumberlocation.AdsFlowWise.AllIntertitial;
import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.adapter.PlacesListAdapter;
import com.telrotec.mobilenumberlocation.model.Places;
import com.telrotec.mobilenumberlocation.service.GPSTracker;

import java.util.ArrayList;

public class TrackerNearByPlace extends BaseActivity implements View.OnClickListener { 
    public static final String PARKING = "parking";
    /**
     * Both start at 0.0 and keep that value unless GPSTracker reports in onCreate that GPS is
     * enabled and a fix is available; in that case a tap sends coordinates 0.0,0.0.
     */
    Double longitude = 0.0, latitude= 0.0;
    EditText editSearches;
    RecyclerView revPlacesList;
    ImageView ivBack;

    /**
     * Callback from PlacesListAdapter; pos is the row position within the adapter's current,
     * possibly filtered, list.
     */
    public interface listener {
        void onClick(int pos);
    }
    /**
     * Full category list; the adapter keeps this same list object as its unfiltered source, so an
     * empty search shows all of it again.
     */
    public ArrayList<Places> placeList = new ArrayList<>();
    public PlacesListAdapter placesListAdapter = null;

    @Override
    public int getContentView() {
        return R.layout.tracker_near_by_place;
    }
    @Override
    public void initialization() {
        editSearches = findViewById(R.id.editSearches);
        revPlacesList = findViewById(R.id.revPlacesList);
        ivBack = findViewById(R.id.ivBack);
    }

    @Override
    public void setViewListener() {
        ivBack.setOnClickListener(TrackerNearByPlace.this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: the lookups below and the use of revPlacesList assume the layout is
        // already set and the view fields have already been assigned.
        super.onCreate(savedInstanceState);
        ImageView imgSquare = findViewById(R.id.img_square);
        FrameLayout nativeAdContainer = findViewById(R.id.MainContainer);
        AllIntertitial.loadAds(TrackerNearByPlace.this);
        AllIntertitial.showAds(TrackerNearByPlace.this);
        AllBannerAds.Small_Banner120(TrackerNearByPlace.this,nativeAdContainer,imgSquare);
        GPSTracker gpsTracker = new GPSTracker(TrackerNearByPlace.this);
        // Location is read only once here; if either check fails, latitude and longitude remain
        // 0.0.
        if (gpsTracker.isgpsenabled() && gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }
        // Fill the list before the adapter is built so its first layout already holds every entry.
        AddData();
        revPlacesList.setLayoutManager(new LinearLayoutManager(TrackerNearByPlace.this, LinearLayoutManager.VERTICAL, false));
        placesListAdapter = new PlacesListAdapter(TrackerNearByPlace.this, placeList, new listener() {
            @Override
            public void onClick(int pos) {
                try {
                    // pos indexes the adapter's currently shown (possibly filtered) list
                    String place = placesListAdapter.placesListDataModelArrayList.get(pos).getPlace_name();
                    // The display name is the search text. For example, latitude 12.9, longitude
                    // 77.6 and the Cafe row give geo:12.9,77.6?q=Cafe.
                    Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + place);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Pinning the Maps package skips the app chooser; if that package is missing,
                    // startActivity throws ActivityNotFoundException, and the catch below prints
                    // it instead of crashing.
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        revPlacesList.setAdapter(placesListAdapter);
        editSearches.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters the whole source list. For example, typing car leaves
                // Car dealer, Car rental, Car repair, Car wash, Hair care and Veterinary care,
                // because matching is a case-insensitive substring test on the name.
                placesListAdapter.getFilter().filter(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void AddData() {
        // Clearing first keeps a repeat call from duplicating entries.
        placeList.clear();
        // Seventy-five entries in this fixed order; in this class, only the second argument, the
        // name, is shown in the list and sent to Maps.
        placeList.add(new Places("jewelry_store", "Jewelry store", "jewelry_store"));
        placeList.add(new Places("airport", "Airport", "airport"));
        placeList.add(new Places("amusement_park", "Amusement park", "amusement_park"));
        placeList.add(new Places("aquarium", "Aquarium", "aquarium"));
        placeList.add(new Places("library", "Library", "library"));
        placeList.add(new Places("art_gallery", "Art gallery", "art_gallery"));
        placeList.add(new Places("atm", "Atm", "atm"));
        placeList.add(new Places("local_government_office", "Local government office", "local_government_office"));
        placeList.add(new Places("bakery", "Bakery", "bakery"));
        placeList.add(new Places("locksmith", "Locksmith", "locksmith"));
        placeList.add(new Places("bank", "Bank", "Bank"));
        placeList.add(new Places("meal_delivery", "Meal delivery", "meal_delivery"));
        placeList.add(new Places("beauty_salon", "Beauty salon", "beauty_salon"));
        placeList.add(new Places("bicycle_store", "Bicycle store", "bicycle_store"));
        placeList.add(new Places("mosque", "Mosque", "mosque"));
        placeList.add(new Places("book_store", "Book store", "book_store"));
        placeList.add(new Places("movie_rental", "Movie rental", "movie_rental"));
        placeList.add(new Places("bowling_alley", "Bowling alley", "bowling_alley"));
        placeList.add(new Places("movie_theater", "Movie theater", "movie_theater"));
        placeList.add(new Places("bus_station", "Bus station", "bus_station"));
        placeList.add(new Places("cafe", "Cafe", "cafe"));
        placeList.add(new Places("museum", "Museum", "museum"));
        placeList.add(new Places("night_club", "Night club", "night_club"));
        placeList.add(new Places("car_dealer", "Car dealer", "car_dealer"));
        placeList.add(new Places("painter", "Painter", "painter"));
        placeList.add(new Places("car_rental", "Car rental", "car_rental"));
        placeList.add(new Places("park", "Park", "park"));
        placeList.add(new Places("car_repair", "Car repair", "car_repair"));
        placeList.add(new Places("parking", "Parking", "parking"));
        placeList.add(new Places("car_wash", "Car wash", "car_wash"));
        placeList.add(new Places("pet_store", "Pet store", "pet_store"));
        placeList.add(new Places("casino", "Casino", "casino"));
        placeList.add(new Places("pharmacy", "Pharmacy", "pharmacy"));
        placeList.add(new Places("cemetery", "Cemetery", "cemetery"));
        placeList.add(new Places("physiotherapist", "Physiotherapist", "physiotherapist"));
        placeList.add(new Places("church", "Church", "church"));
        placeList.add(new Places("plumber", "Plumber", "plumber"));
        placeList.add(new Places("city_hall", "City hall", "city_hall"));
        placeList.add(new Places("police", "Police", "police"));
        placeList.add(new Places("clothing_store", "Clothing store", "clothing_store"));
        placeList.add(new Places("post_office", "Post office", "post_office"));
        placeList.add(new Places("convenience_store", "Convenience store", "convenience_store"));
        placeList.add(new Places("real_estate_agency", "Real estate agency", "real_estate_agency"));
        placeList.add(new Places("courthouse", "Courthouse", "courthouse"));
        placeList.add(new Places("restaurant", "Restaurant", "restaurant"));
        placeList.add(new Places("dentist", "Dentist", "dentist"));
        placeList.add(new Places("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        placeList.add(new Places("department_store", "Department store", "department_store"));
        placeList.add(new Places("rv_park", "Rv park", "rv_park"));
        placeList.add(new Places("doctor", "Doctor", "doctor"));
        placeList.add(new Places("school", "School", "school"));
        placeList.add(new Places("electrician", "Electrician", "electrician"));
        placeList.add(new Places("shoe_store", "Shoe store", "shoe_store"));
        placeList.add(new Places("electronics_store", "Electronics store", "electronics_store"));
        placeList.add(new Places("shopping_mall", "Shopping mall", "shopping_mall"));
        placeList.add(new Places("embassy", "Embassy", "embassy"));
        placeList.add(new Places("spa", "Spa", "spa"));
        placeList.add(new Places("fire_station", "Fire station", "fire_station"));
        placeList.add(new Places("stadium", "Stadium", "stadium"));
        placeList.add(new Places("furniture_store", "Furniture store", "furniture_store"));
        placeList.add(new Places("subway_station", "Subway station", "subway_station"));
        placeList.add(new Places("gas_station", "Gas station", "gas_station"));
        placeList.add(new Places("supermarket", "Supermarket", "supermarket"));
        placeList.add(new Places("gym", "Gym", "gym"));
        placeList.add(new Places("hair_care", "Hair care", "hair_care"));
        placeList.add(new Places("taxi_stand", "Taxi stand", "taxi_stand"));
        placeList.add(new Places("hardware_store", "Hardware store", "hardware_store"));
        placeList.add(new Places("train_station", "Train station", "train_station"));
        placeList.add(new Places("hindu_temple", "Hindu temple", "hindu_temple"));
        placeList.add(new Places("home_goods_store", "Home goods store", "home_goods_store"));
        placeList.add(new Places("travel_agency", "Travel agency", "travel_agency"));
        placeList.add(new Places("hospital", "Hospital", "hospital"));
        placeList.add(new Places("veterinary_care", "Veterinary care", "veterinary_care"));
        placeList.add(new Places("insurance_agency", "Insurance agency", "insurance_agency"));
        placeList.add(new Places("zoo", "Zoo", "zoo"));
    }
    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so that is the only id handled.
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether back leaves this screen depends entirely
        // on what AllIntertitial.backAds does.
        AllIntertitial.backAds(TrackerNearByPlace.this);
    }
}
