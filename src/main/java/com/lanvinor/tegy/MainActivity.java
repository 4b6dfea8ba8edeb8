/*
 * Inflates the main layout and attaches a click listener to the view with id open; each click
 * builds an explicit intent for website6 and starts it on top of this activity, which stays
 * unfinished.
 */
package com.lanvinor.tegy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The app's launcher: one button that opens the styles page in website6.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), website6.class));
            }
        });
    }
}
