/*
 * Tests website6 through its views, WebViewClient callbacks, options menu and mInterstitialAd
 * field, reading started intents, toasts and dialogs from Robolectric shadows. Most checks pair
 * the intent launched with whether the screen finished, covering links, connection errors, back
 * navigation, the floating menu, sharing and exit.
 */
package com.lanvinor.tegy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class website6Test {
    /**
     * START is the bundled page expected to load first; STORE is this app's own store page, reused
     * by the share, rate and exit checks.
     */
    private static final String START = "file:///android_asset/CASUALSTYLISH/website6.html";
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lanvinor.tegy";

    /**
     * JUnit makes a new instance per test, so each test gets a fresh website6 already through
     * create, start and resume.
     */
    private final website6 screen = Robolectric.buildActivity(website6.class).setup().get();
    private final WebView webView = screen.findViewById(R.id.webView1);
    private final ShadowWebView web = shadowOf(webView);
    /**
     * Read once after setup; tests call its callbacks directly rather than loading real pages.
     */
    private final WebViewClient client = web.getWebViewClient();

    /**
     * Pops the oldest recorded started intent, so each call consumes one and returns null once
     * none is left.
     */
    private Intent next() {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Checks both that the given activity was started and that website6 then called finish.
     */
    private void assertStarted(Class<?> type) {
        assertEquals(type.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private void assertViews(String url) {
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void opensTheBundledPageAndAsksForAds() throws Exception {
        assertEquals(START, web.getLastLoadedUrl());
        // Opening the asset throws if the page is not packaged, failing the test.
        screen.getAssets().open("CASUALSTYLISH/website6.html").close();
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).getRequest());
        // Here loadAd makes the ad ready at once, so this shows setup already asked for an
        // interstitial.
        assertTrue(screen.mInterstitialAd.isLoaded());
    }

    @Test
    public void linksStayInTheWebViewAndListedPagesToast() {
        // Both URLs return true and load in the WebView; only this page name is expected to toast.
        String listed = "http://appmaker.example/CASUALSTYLISH/website6iv.html";
        assertTrue(client.shouldOverrideUrlLoading(webView, listed));
        assertEquals(listed, web.getLastLoadedUrl());
        assertEquals("Please wait ...loading", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://other.example/"));
        assertEquals("http://other.example/", web.getLastLoadedUrl());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Fires a host-lookup failure by hand and expects a white replacement page plus an alert with
     * this title and icon; the dialog is returned so tests can press its buttons.
     */
    private AlertDialog connectionError() {
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", START);
        assertTrue(web.getLastLoadData().data.contains("bgcolor='#FFFFFF'"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CONNECTION ERROR", shadowOf(dialog).getTitle());
        assertEquals(R.drawable.connect, shadowOf(dialog).getIconId());
        return dialog;
    }

    @Test
    public void connectionErrorReconnects() {
        connectionError().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs anything the click posted to the main thread before the checks.
        ShadowLooper.idleMainLooper();
        assertStarted(website6.class);
        assertEquals("Requires network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectionErrorCloses() {
        connectionError().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertStarted(MainActivity.class);
    }

    @Test
    public void backWalksHistoryThenLeavesThroughTheInterstitial() {
        // Faked history: the first back press must go back once and leave the screen open.
        web.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());

        web.setCanGoBack(false);
        // Kept to prove a reload: show clears the ready ad and calls onAdClosed at once, and every
        // Builder call makes a new request, so assertNotSame holds only if website6 loads again on
        // close.
        AdRequest shown = screen.mInterstitialAd.getRequest();
        screen.onBackPressed();
        assertStarted(MainActivity.class);
        assertTrue(screen.mInterstitialAd.isLoaded());
        assertNotSame(shown, screen.mInterstitialAd.getRequest());
    }

    @Test
    public void backWithoutReadyInterstitialStillFinishes() {
        // Replaces the ad with one never loaded; back must still start MainActivity and finish.
        screen.mInterstitialAd = new InterstitialAd(screen);
        screen.onBackPressed();
        assertStarted(MainActivity.class);
    }

    @Test
    public void floatingMenuDimsAndCollapsesOnTouch() {
        FloatingActionsMenu menu = screen.findViewById(R.id.fab_menu);
        ViewGroup frame = screen.findViewById(R.id.frame_layout);
        Drawable overlay = frame.getBackground();
        // The frame's background acts as a dim layer: alpha 0 while collapsed, 240 of 255 once the
        // menu expands.
        assertEquals(0, overlay.getAlpha());

        menu.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button).performClick();
        assertEquals(240, overlay.getAlpha());
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // A touch on the dimmed frame is expected to collapse the menu and clear the dim.
        frame.dispatchTouchEvent(touch);
        assertFalse(menu.isExpanded());
        assertEquals(0, overlay.getAlpha());
        assertFalse(frame.dispatchTouchEvent(touch));

        // Each button's label view is kept as a tag under fab_label and must show its title;
        // normal and pressed colours must differ.
        for (int id : new int[] {R.id.fab_share, R.id.fab_more}) {
            FloatingActionButton button = screen.findViewById(id);
            TextView label = (TextView) button.getTag(com.getbase.floatingactionbutton.R.id.fab_label);
            assertEquals(button.getTitle(), label.getText().toString());
            assertTrue(button.getColorNormal() != button.getColorPressed());
        }
    }

    @Test
    public void shareStartsAChooserAroundPlainTextSend() {
        screen.findViewById(R.id.fab_share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Ankara Casual Stylish Styles App for Android ", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is pinned, so the message before the store link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        screen.findViewById(R.id.fab_more).performClick();
        assertViews("https://play.google.com/store/apps/developer?id=Acme+Apps");
    }

    @Test
    public void optionsMenuItems() {
        Menu menu = new RoboMenu(screen);
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertEquals(5, menu.size());

        shadowOf(screen).clickMenuItem(R.id.action_about);
        ViewGroup about = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The about dialog's first content child holds the app name first; reordering that layout
        // breaks these casts.
        TextView name = (TextView) ((ViewGroup) about.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.app_name), name.getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_rate);
        assertViews(STORE);
        // Rating opens the store page but, unlike policy, home and exit, leaves the screen open.
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(R.id.action_policy);
        assertStarted(policy.class);
    }

    @Test
    public void homeReturnsToMainActivity() {
        shadowOf(screen).clickMenuItem(R.id.action_home);
        assertStarted(MainActivity.class);
    }

    @Test
    public void exitDialogOpensLinksAndFinishes() {
        shadowOf(screen).clickMenuItem(R.id.action_exit);
        Dialog exit = ShadowDialog.getLatestDialog();
        // The list is the dialog content's first child; the link row is the first child of the
        // list's first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) exit.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        // Expected targets of row children 0, 1 and 2; the first two share the store page.
        String[] urls = {STORE, STORE, "http://appmaker.example"};
        for (int i = 0; i < urls.length; i++) {
            exit.show();
            row.getChildAt(i).performClick();
            assertViews(urls[i]);
            assertFalse(exit.isShowing());
        }
        // No link finished the screen; only the list's third child does.
        assertFalse(screen.isFinishing());
        exit.show();
        list.getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(exit.isShowing());
    }
}
