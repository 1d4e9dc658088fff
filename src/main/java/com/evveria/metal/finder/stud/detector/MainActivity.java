/*
 * Home screen that sends the user to NavActivity or InstructionsActivity, opens the store listing,
 * shares a store link and opens a more-apps link. A banner and an interstitial ad are both set up
 * in onCreate once the views are found. Tapping start or instruction raises the shared
 * Utills.userAction counter. Once the counter exceeds 3 and the interstitial is loaded, the ad is
 * shown instead of navigating, and clickedView records the chosen screen so the ad's dismiss
 * callback can open it afterwards. Both ad objects are released in onDestroy.
 */
package com.evveria.metal.finder.stud.detector;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evveria.metal.finder.stud.detector.utills.Utills;

public class MainActivity extends AppCompatActivity {

    private View start, instruction, rate, share, more;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Screen to open once the interstitial closes: 2 means InstructionsActivity, and any other
     * value (1 from start, or the initial 0) means NavActivity. It is not reset after use.
     */
    private int clickedView=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views must be found before the listeners below are attached, and the interstitial
        // must exist before any tap, because the handlers call isAdLoaded on it.
        initializeViews();
        initBanner();
        initInterstitial();
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                // Show an interstitial after a few taps if one is ready
                if(Utills.userAction>3){
                    // Example: if the counter was 3, this tap makes it 4. With an ad ready, the ad
                    // is shown and the counter goes back to 0. With none ready, the user navigates
                    // and the counter stays at 4, so the next tap tries the ad again.
                    if(interstitialAd.isAdLoaded()) {
                        clickedView=1;
                        // No activity is started here; navigation happens in
                        // onInterstitialDismissed, which reads clickedView.
                        interstitialAd.show();
                        Utills.userAction = 0;
                    }else{
                        navToNavActivity();
                    }
                }
                else{
                    navToNavActivity();
                }

            }
        });
        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                if(Utills.userAction>3){
                    if(interstitialAd.isAdLoaded()) {
                        // Same gate as start, but the value 2 sends the post-ad navigation to
                        // InstructionsActivity.
                        clickedView=2;
                        interstitialAd.show();
                        Utills.userAction=0;

                    }else{
                        navToInstructionActivity();
                    }
                }
                else{
                    navToInstructionActivity();
                }

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate, share and more also raise the counter, so they bring the next ad closer
                // without ever showing one themselves.
                Utills.userAction++;
                String appPackageName = getPackageName();
                try {
                    // The market scheme opens the store app; if no activity handles it, the catch
                    // falls back to the web listing for the same package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                shareApp();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                // The target address is read from the more_apps string resource.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.more_apps))));
            }
        });


    }
    @Override
    protected void onDestroy() {
        // Both ad objects are released before the activity is torn down, and their listeners refer
        // back to this activity.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void navToNavActivity() {
        Intent intent = new Intent(MainActivity.this, NavActivity.class);
        startActivity(intent);
    }

    private void navToInstructionActivity() {
        Intent intent = new Intent(MainActivity.this, InstructionsActivity.class);
        startActivity(intent);
    }

    private void initializeViews() {
        start = findViewById(R.id.start);
        instruction = findViewById(R.id.instruction);
        rate = findViewById(R.id.rate_us);
        share = findViewById(R.id.share);
        more = findViewById(R.id.more_apps);

    }



    /**
     * Builds a plain-text message from a recommendation line, the app name and a web store link
     * for this package, then lets the user pick the sending app through a chooser.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "Let me recommend you this application\n\n";
        shareBody = shareBody + getResources().getString(R.string.app_name)+"\n";
        shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share using"));
    }
    private void initBanner() {
        // The banner is added to banner_container at once and fills it if loading succeeds; its
        // listener callbacks are empty, so load errors go unhandled.
        adView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }
    private void initInterstitial() {
        // Loaded once in onCreate and not reloaded here after being shown; the tap handlers check
        // isAdLoaded before calling show.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Continue to the screen the user picked before the ad
                if(clickedView==2) {
                    navToInstructionActivity();
                }else{
                    navToNavActivity();
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        }).build());


    }
}
