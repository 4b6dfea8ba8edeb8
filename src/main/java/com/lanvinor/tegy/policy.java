/*
 * Builds the screen in code with no layout resource: a TextView holding the privacy_policy string
 * inside a ScrollView, so text longer than the screen can scroll.
 */
package com.lanvinor.tegy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the app's privacy policy.
 */
public class policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        // These values are raw pixels.
        text.setPadding(16, 16, 16, 16);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
