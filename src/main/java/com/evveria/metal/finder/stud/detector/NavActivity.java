/*
 * Menu screen that opens AnalogActivity or DigitalActivity, gating each tap with the same shared
 * Utills.userAction counter and interstitial rule as the home screen. When the counter exceeds 3
 * and an ad is loaded, the ad is shown, and clickedView picks the screen opened when the ad is
 * dismissed. A native banner ad is requested in onCreate and inserted into its container only once
 * it loads. Pressing back counts as an action, ends this screen and opens BackActivity. Both ad
 * objects are destroyed in onDestroy.
 */
package com.evveria.metal.finder.stud.detector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.evveria.metal.finder.stud.detector.utills.Utills;

public class NavActivity extends AppCompatActivity {
    private View analog, digital;
    /**
     * 2 sends the post-ad navigation to DigitalActivity; 1, or the initial 0, sends it to
     * AnalogActivity.
     */
    private int clickedView=0;
    private NativeBannerAd mNativeBannerAd;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav);

        // The views are found first so the listeners can be attached, and the interstitial is
        // created before any tap can query it.
        initializeViews();
        initInterstitial();
        initNativeBannerAd();

        analog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                // Show an interstitial after a few taps if one is ready
                if(Utills.userAction>3){
                    // Because the counter lives in Utills, taps on the home screen count too:
                    // three taps there plus this one reach 4, so the ad can appear on this tap.
                    if(interstitialAd.isAdLoaded()) {
                        clickedView=1;
                        interstitialAd.show();
                        Utills.userAction=0;
                    }else{
                        navToAnalog();
                    }
                }else{
                    navToAnalog();
                }
            }
        });
        digital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utills.userAction++;
                if(Utills.userAction>3){
                    if(interstitialAd.isAdLoaded()) {
                        clickedView=2;
                        interstitialAd.show();
                        Utills.userAction=0;

                    }else{
                        navToDigital();
                    }
                }else{
                    navToDigital();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Both objects are created in onCreate, so neither is null here.
        mNativeBannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void navToDigital() {
        Intent intent = new Intent(NavActivity.this, DigitalActivity.class);
        startActivity(intent);
    }

    private void navToAnalog() {
        Intent intent = new Intent(NavActivity.this, AnalogActivity.class);
        startActivity(intent);
    }

    private void initializeViews() {
        analog = findViewById(R.id.analog);
        digital = findViewById(R.id.digital);

    }
    @Override
    public void onBackPressed() {
        // A back press counts toward the shared ad counter. The default back handling ends this
        // screen, and BackActivity is then opened in its place.
        Utills.userAction++;
        super.onBackPressed();
        Intent intent = new Intent(NavActivity.this, BackActivity.class);
        startActivity(intent);
        finish();

    }
    private void initNativeBannerAd() {
        mNativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner_ad));
        mNativeBannerAd.loadAd(mNativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering waits for onAdLoaded because the view needs the loaded ad data. On
                // error nothing is added, and native_banner_ad_container stays empty.
                View adView = NativeBannerAdView.render(NavActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
                nativeBannerAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        }).build());
    }
    private void initInterstitial() {
        // Uses the same interstitial_id resource as the home screen but a separate instance,
        // loaded once here.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Continue to the screen the user picked before the ad
                if(clickedView==2) {
                    navToDigital();
                }else{
                    navToAnalog();
                }
            }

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


}
