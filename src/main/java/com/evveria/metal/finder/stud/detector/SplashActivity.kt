/*
 * Shows the splash layout for four seconds while an interstitial ad loads, then sends the user on.
 * If privacy has not been accepted they go to AcceptPolicy; otherwise they go to MainActivity, and
 * the ad is shown first when it is ready. AppConfig must be initialised here before its instance
 * is read. If the delay ends while the activity is not resumed, delayMissed defers the routing to
 * onResume. Dismissing the ad also leads to navToStart.
 */
package com.evveria.metal.finder.stud.detector

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.evveria.metal.finder.stud.detector.utills.AppConfig

class SplashActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // This must run before the delayed callback calls AppConfig.getInstance(), and before
        // AcceptPolicy does.
        AppConfig.initInstance(this)

        AdSettings.addTestDevice("b5c89856-26b7-43bc-bf39-8d384e6ce74f")
        initInterstitial()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Example: if privacy is accepted, the activity is resumed at 4000 ms and the ad
                // is loaded, the ad is shown and MainActivity opens only after it is dismissed. An
                // ad that is not loaded, including one whose load failed, goes straight to
                // navToStart.
                if (AppConfig.getInstance().privacyAccepted) {
                    // Only act while the activity is in the foreground; else onResume acts
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        if (interstitialAd.isAdLoaded) {
                            interstitialAd.show()
                        } else {
                            navToStart()
                        }
                    } else {
                        delayMissed = true
                    }

                } else {
                    val intent = Intent(this, AcceptPolicy::class.java)
                    startActivity(intent)
                    finish()
                }

            },
            4000
        )
    }

    /** Set when the delay ran out while the app was in the background. */
    private var delayMissed = false

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so that a later resume does not route a second time.
        if (delayMissed) {
            delayMissed = false
            if (interstitialAd.isAdLoaded) interstitialAd.show() else navToStart()
        }
    }

    /**
     * This also runs after navToStart's finish, so the ad is released once the splash screen goes
     * away.
     */
    override fun onDestroy() {
        interstitialAd.destroy()
        super.onDestroy()
    }

    /**
     * This is reached from the timer, from onResume or from ad dismissal; finish keeps the splash
     * out of the back stack in each case.
     */
    private fun navToStart(){
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    /**
     * Assigned in initInterstitial, which onCreate calls before the delayed callback reads it.
     */
    private lateinit var interstitialAd: InterstitialAd

    private fun initInterstitial() {
        // Loading starts right away, so the ad has the four-second delay to become ready.
        interstitialAd = InterstitialAd(this, resources.getString(R.string.interstitial_id))

        val interstitialListener: InterstitialAdListener = object :
            InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {}
            // Only dismissal moves the flow on. onError is empty, so a failed load leaves
            // isAdLoaded false and the timer path navigates instead.
            override fun onInterstitialDismissed(ad: Ad) {
                navToStart()
            }

            override fun onError(ad: Ad, adError: AdError) {}
            override fun onAdLoaded(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }

        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialListener)
                .build()
        )
    }

}
