/*
 * Wraps SearchDatabaseHelper to prepare a bundled SQLite database and run single-key lookups on
 * its truecall and Messages tables. Callers must call createDatabase and then open before any
 * query, because db is assigned only in open. Each query returns a cursor already moved toward its
 * first row.
 */
package com.telrotec.mobilenumberlocation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telrotec.mobilenumberlocation.model.SearchDatabaseHelper;

public class SearchDatabaseAdapter {
    private Context context;
    private SQLiteDatabase db;
    private SearchDatabaseHelper dataBase;

    public SearchDatabaseAdapter(Context context) {
        dataBase = new SearchDatabaseHelper(context);
    }
    public void close() {
        dataBase.close();
    }
    public SearchDatabaseAdapter createDatabase() {
        try {
            dataBase.createDataBase();
        } catch (Exception e) {
            Log.e("error", "" + e.toString()+ "  UnableToCreateDatabase");
            // Any failure becomes an Error, which catch (Exception) blocks in callers do not
            // catch.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }
    public Cursor get_details(String number, String name) {
        try {
            Log.e("kk", "get_details: "+number);
            // The number is bound as a query parameter rather than concatenated into the SQL; name
            // is not used in the query.
            Cursor cursor = db.rawQuery("select  *  from truecall where number=?", new String[]{number});
            if (cursor != null) {
                // On a fresh cursor, moveToNext lands on the first row. With no match it returns
                // false and the cursor sits past the end, so callers must check the count or
                // position before reading columns.
                cursor.moveToNext();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e("ccc", "getTestData >>" + mSQLException.toString());
            // Logged and rethrown, so the caller still sees the failure.
            throw mSQLException;
        }
    }
    public Cursor get_details_main(String number) {
        try {
            Cursor cursor = db.rawQuery("select  *  from truecall where number=?", new String[]{number});
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e("ccc", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    public Cursor get_messages(String num) {
        try {
            // Looks up message rows whose Cat_ID equals the given value, which is bound as a
            // parameter.
            Cursor cursor = db.rawQuery("select  *  from Messages where Cat_ID=?", new String[]{num});
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e("ccc", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    public SearchDatabaseAdapter open() throws SQLException {
        try {
            dataBase.openDataBase();
            // The helper is closed right after openDataBase, and queries then use the handle from
            // getReadableDatabase.
            dataBase.close();
            db = dataBase.getReadableDatabase();
            return this;
        } catch (SQLException mSQLException) {
            Log.e("error", "open >>" + mSQLException.toString());
            throw  mSQLException;
        }
    }

}
