/*
 * Shows a bundled HTML page in a WebView on a screen that also carries a banner ad, an
 * interstitial ad and a floating action menu. onCreate requests the banner, preloads the
 * interstitial and loads the start page through MyWebViewClient. That client keeps every followed
 * link inside the same WebView and swaps in a blank page plus a dialog when loading fails. Back
 * walks the WebView history first and leaves for MainActivity only when it is empty, showing the
 * interstitial on the way out if one has loaded. The options menu and the Exit dialog lead to the
 * home, policy, about and rating actions.
 */
package com.lanvinor.tegy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class website6 extends AppCompatActivity {
    /**
     * Read by onBackPressed and by MyWebViewClient.shouldOverrideUrlLoading, so it must be
     * assigned in onCreate before either of them runs.
     */
    private WebView webView;
    /**
     * One interstitial object is reused: requestNewInterstitial loads into it at start and again
     * after each close, so isLoaded reflects the latest request.
     */
    InterstitialAd mInterstitialAd;
    final Context context=this;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
super.onCreate(saveInstanceState);
        setContentView(R.layout.web1);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestitial_ad_unit_id));
        // Reloading when the ad closes keeps a fresh ad ready for the next exit from this screen.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                //load next interstitial
                requestNewInterstitial();
            }
        });
         // The first load comes after setAdUnitId, since a load needs the unit id already set.
         requestNewInterstitial();

        webView = findViewById(R.id.webView1);
        // The client is installed before loadUrl, so the very first load and its errors already go
        // through MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("file:///android_asset/CASUALSTYLISH/website6.html");
        webView.getSettings().setJavaScriptEnabled(true);
// Sends a plain-text ACTION_SEND with a subject and a store link. It is wrapped in a chooser, so
// the user picks the target app each time.
findViewById(R.id.fab_share).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Ankara Casual Stylish Styles App for Android ");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get Ankara Casual Stylish Styles App on Google Play Store. Trending with style! - https://play.google.com/store/apps/details?id=com.lanvinor.tegy");
        startActivity(Intent.createChooser(sharingIntent, "Share with friends"));
    }
});
        // Opens the developer's store page with ACTION_VIEW, handled by whichever app claims that
        // link.
        findViewById(R.id.fab_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent more_Intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=Acme+Apps"));
                startActivity(more_Intent);
            }
        });

        final FrameLayout frameLayout=findViewById(R.id.frame_layout);
        // The overlay background starts at alpha 0 of 255, fully transparent, so the frame is
        // invisible while the menu is collapsed.
        frameLayout.getBackground().setAlpha(0);
        final FloatingActionsMenu fabMenu=findViewById(R.id.fab_menu);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener(){
            @Override

            public void onMenuExpanded(){
                // At 240 of 255 the overlay nearly hides the page while the menu is open. The
                // touch listener returns true, consuming every touch on the overlay and collapsing
                // the menu, so a tap outside closes the menu instead of reaching the page.
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event){
                        fabMenu.collapse();
                        return true;  }});
            }


            @Override
            public void onMenuCollapsed(){
                frameLayout.getBackground().setAlpha(0);
                // Clearing the listener on collapse lets touches reach the page underneath again.
                frameLayout.setOnTouchListener(null);}});
        WebView aWebView = new WebView(context);
        aWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
        aWebView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        aWebView.getSettings().setAllowFileAccess(true);
        aWebView.getSettings().setAppCacheEnabled(true);
        aWebView.getSettings().setJavaScriptEnabled(true);
        aWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        aWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }
    /**
     * Both helpers call overridePendingTransition, which only affects the transition started by
     * the immediately preceding startActivity or finish. That is why slideOutTransition is always
     * called right after startActivity in the back, home, policy and close paths.
     */
    protected void slideInTransition() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    protected void slideOutTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }
    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView; only when no history is left
        // does it leave for MainActivity.
        if (webView.canGoBack()){
            webView.goBack();}
        else {
            Intent back_Intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(back_Intent);
            slideOutTransition();
            // The ad is shown over the next screen only when a preloaded ad is ready; otherwise
            // the exit happens with no ad. finish runs in both branches, so this activity never
            // stays on the back stack after leaving.
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                finish();
            }
            else
            {
                finish();
            }

        }
    }
    /**
     * Routes all navigation of the page WebView through this activity and replaces failed loads
     * with a blocking dialog.
     */
    public class MyWebViewClient extends WebViewClient {
        // To handleerror
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replacing the failed page with an empty white document keeps the WebView's own error
            // page out of sight behind the dialog.
            view.loadData("<html><body bgcolor='#FFFFFF'></body></html>", "text/html", null);
            // Create an alertdialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(website6.this);
            alertDialog.setIcon(R.drawable.connect);
            // Set Dialog Title
            alertDialog.setCancelable(false);
            alertDialog.setTitle("CONNECTION ERROR");
            alertDialog.setMessage("You have no internet connection");

            alertDialog.setNegativeButton("RECONNECT",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,int which){
                    // Starts a new instance of this activity, whose onCreate loads the start page
                    // again, then finishes the current instance; the toast appears after the
                    // switch.
                    Intent reconnect_Intent = new Intent(getApplicationContext(), website6.class);
                    startActivity(reconnect_Intent);
                    finish();
                    Toast.makeText(getApplicationContext(), "Requires network connection",Toast.LENGTH_LONG).show();
                }});

            alertDialog.setPositiveButton("CLOSE",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,int which){
                    // Returns to MainActivity with the slide-out animation and finishes this
                    // screen.
                    Intent close_Intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(close_Intent);
                    slideOutTransition();
                    finish();
                }});
            alertDialog.show();
        }

        /**
         * For the local start page and nine listed remote pages this shows a loading toast; any
         * other URL loads silently. Every URL, listed or not, is then loaded into the same WebView
         * and true is returned, so links never leave for an external browser.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url ) {
            if (url.equals("file:///android_asset/CASUALSTYLISH/website6.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6i.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6ii.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6iii.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6iv.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6v.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6vi.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6vii.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6viii.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            if (url.equals("http://appmaker.example/CASUALSTYLISH/website6ix.html")) {
                Toast.makeText(website6.this, "Please wait ...loading",Toast.LENGTH_LONG).show();
            }
            webView.loadUrl(url);
            return true;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is checked in its own if, and the ids differ, so at most one action runs. The
        // item is then always passed to super, whose result is returned.
        int id = item.getItemId();
        if (id == R.id.action_about) {
            About();
        }
        if (id == R.id.action_home) {
            Home();
        }
        if (id == R.id.action_rate) {
            Rate();
        }
        if (id == R.id.action_exit) {
            Exit();
        }
        if (id == R.id.action_policy) {
            Policy();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes after starting MainActivity, so pressing back on the main screen does not come back
     * here; Policy below follows the same pattern for the policy screen.
     */
    public void Home () {
        Intent back_Intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(back_Intent);
        slideOutTransition();
        finish();
    }
    public void Policy () {
        Intent policy_Intent = new Intent(getApplicationContext(), policy.class);
        startActivity(policy_Intent);
        slideOutTransition();
        finish();
    }
    public void About () {
        // A plain dialog built from the about layout; only the user dismisses it.
        final Dialog about = new Dialog(this);
        about.setContentView(R.layout.about);
        about.setTitle("About");
        about.show();
    }
    /**
     * Opens this app's store listing with ACTION_VIEW; this screen stays open underneath.
     */
    public void Rate () {
        Intent rate_Intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=com.lanvinor.tegy"));
        startActivity(rate_Intent);
    }
    public void Exit () {
        // The dialog's view is built in code: a table row holding three link buttons, then a
        // thank-you text, then an Exit button, all stacked vertically.
        final Dialog exit = new Dialog(this);
        exit.setTitle("If you love this App!");
        LinearLayout li = new LinearLayout(this);
        li.setOrientation(LinearLayout.VERTICAL);

        TableLayout tl = new TableLayout(this);
        TableRow tr = new TableRow(this);

        Button btn = new Button(this);
        btn.setText("Rate 5 Star");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rate_i = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=com.lanvinor.tegy"));
                startActivity(rate_i);
                // Each link button dismisses the dialog after launching, so it is gone when the
                // user comes back.
                exit.dismiss();
            }});
        tr.addView(btn);

        Button btn2 = new Button(this);
        btn2.setText("Check Update");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update_i = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=com.lanvinor.tegy"));
                startActivity(update_i);
                exit.dismiss();
            }});
        tr.addView(btn2);

        Button btn3 = new Button(this);
        btn3.setText("Contact Us");
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contact_i = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://appmaker.example"));
                startActivity(contact_i);
                exit.dismiss();
            }});
        tr.addView(btn3);

        tl.addView(tr);
        li.addView(tl);

        TextView txt = new TextView(this);
        txt.setText("This App was developed by Acme Apps.For those using this app, Thanks for your support");
        txt.setPadding(4, 0, 4, 10);

        li.addView(txt);
        Button btn4 = new Button(this);
        btn4.setText("Exit");
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then finishes only this activity, not the whole app.
                exit.dismiss();
                finish();
            }});
        li.addView(btn4);
        exit.setContentView(li);
        exit.show();
    }
    /**
     * Builds a fresh request each time; called once from onCreate and again from onAdClosed.
     */
    private void requestNewInterstitial(){
        AdRequest adRequest =new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }}
