package com.telrotec.mobilenumberlocation.model;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The lookup database. The first createDataBase call builds it in the app's database folder from
 * the SQL script in assets; later calls find it and leave it as it is.
 */
public class SearchDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "truecall.db";
    private static final String DB_SCRIPT = "truecall.sql";
    private final Context context;
    private SQLiteDatabase myDataBase;

    public SearchDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() {
        // Runs onCreate only when the file is new.
        getReadableDatabase();
    }

    public void openDataBase() {
        myDataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The script's statements are separated by ';', which none of its values contains.
        try (InputStream input = context.getAssets().open(DB_SCRIPT)) {
            Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";");
            while (statements.hasNext()) {
                String statement = statements.next();
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new SQLException("Unable to read " + DB_SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
