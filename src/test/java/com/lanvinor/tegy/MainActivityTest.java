/*
 * Drives the real launch path: the manifest's launcher intent must reach MainActivity, and
 * clicking its open view must record an intent that, when built, yields website6.
 */
package com.lanvinor.tegy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and opens website6 from MainActivity's button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Loads the class named by the intent's explicit component and runs it through setup with that
     * intent; a null intent, or one with no component, throws NullPointerException here.
     */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherOpensWebsite6() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanvinor.tegy");
        Activity main = start(launch);
        assertTrue(main instanceof MainActivity);

        main.findViewById(R.id.open).performClick();
        // Robolectric records started intents instead of launching them, so the recorded one is
        // built by hand.
        assertTrue(start(shadowOf(main).getNextStartedActivity()) instanceof website6);
    }
}
