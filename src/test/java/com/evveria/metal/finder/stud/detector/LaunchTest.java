/*
 * Covers the launch path. It tests the splash's 4-second delay and the first-run privacy screen,
 * whose Next button appears only while the checkbox is checked. It also tests that saved
 * acceptance skips that screen on later launches, that the interstitial shows before home when
 * loads succeed, and that a backgrounded splash waits for its return.
 */
package com.evveria.metal.finder.stud.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.LoadAdConfig;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTest {

    @Test
    public void firstRunOpensPrivacyScreenAfterFourSeconds() {
        // The first idle stops at launched+3999 ms, under 4 s from any moment the timer could have
        // started. The second moves on to shown+4000 ms, at least 4 s past any of them, so the
        // test holds wherever in setup the delay begins.
        long launched = SystemClock.uptimeMillis();
        Activity splash = splash();
        long shown = SystemClock.uptimeMillis();
        ShadowLooper.idleMainLooper(launched + 3999 - shown, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(shown - launched + 1, TimeUnit.MILLISECONDS);
        assertTrue(next(splash) instanceof AcceptPolicy);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptingThePolicySavesItAndOpensHome() throws Exception {
        Activity policy = launch();
        TextView privacy = policy.findViewById(R.id.txtPrivacy);
        // One URLSpan together with LinkMovementMethod means the policy text holds a single
        // tappable link.
        assertEquals(1, ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class).length);
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);

        CheckBox accept = policy.findViewById(R.id.checkbox);
        View next = policy.findViewById(R.id.btnNext);
        assertEquals(View.GONE, next.getVisibility());
        accept.setChecked(true);
        assertEquals(View.VISIBLE, next.getVisibility());
        accept.setChecked(false);
        assertEquals(View.GONE, next.getVisibility());
        accept.setChecked(true);
        assertTrue(open(policy, R.id.btnNext) instanceof MainActivity);
        assertTrue(policy.isFinishing());

        // freshLaunch clears the AppConfig singleton. The relaunch is expected to find the
        // acceptance that Next saved and go straight to MainActivity.
        freshLaunch();
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void acceptedLaunchShowsLoadedAdThenOpensHome() throws Exception {
        LoadAdConfig.fill = true;
        accept();
        Activity splash = splash();
        // Reflection reaches the splash's private interstitial so its loaded state can be read
        // before and after the delay.
        Field field = SplashActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(splash);
        assertTrue(ad.isAdLoaded());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // show() clears loaded, so false here means the ad was shown before home opened.
        assertFalse("the ad was shown", ad.isAdLoaded());
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void splashInBackgroundWaitsForReturnThenOpensHome() {
        accept();
        // The splash is paused and stopped before the 4 s pass. Nothing should start while it is
        // in the background, and MainActivity should start once it resumes.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.start().resume();
        assertTrue(next(controller.get()) instanceof MainActivity);
    }
}
