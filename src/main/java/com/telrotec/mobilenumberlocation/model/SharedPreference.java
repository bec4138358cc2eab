package com.telrotec.mobilenumberlocation.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the looked-up numbers, in the order saved, as one JSON array in the app's preferences.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "history";
    private static final String USERS = "users";

    /**
     * The context is not kept; each method takes its own.
     */
    public SharedPreference(Context context) {
    }

    public ArrayList<String> getUsers(Context context) {
        ArrayList<String> users = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list. On malformed JSON, the
            // entries parsed before the error are kept and the rest are dropped.
            JSONArray array = new JSONArray(preferences(context).getString(USERS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                users.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.e("history", "getUsers: " + e);
        }
        return users;
    }

    public void saveUsers(Context context, ArrayList<String> users) {
        // The whole list is replaced on each save. apply writes to disk in the background, but
        // later reads in the same process see the new value at once.
        preferences(context).edit().putString(USERS, new JSONArray(users).toString()).apply();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
