package com.telrotec.mobilenumberlocation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the screen's layout from getContentView, then lets it look up its views in initialization
 * and attach listeners in setViewListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initialization();
        setViewListener();
    }

    public abstract void initialization();

    public abstract void setViewListener();

    public abstract int getContentView();
}
