/*
 * Builds policy through setup and checks that the text it shows equals the privacy_policy string.
 */
package com.lanvinor.tegy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class policyTest {

    @Test
    public void showsThePrivacyPolicy() {
        Activity screen = Robolectric.buildActivity(policy.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Content's first child is policy's ScrollView and its first child is the TextView;
        // changing that view tree breaks these casts.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.privacy_policy), text.getText().toString());
    }
}
