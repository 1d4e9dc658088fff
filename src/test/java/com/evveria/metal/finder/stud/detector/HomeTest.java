/*
 * Checks the home screen's outgoing intents and the shared static tap counter, Utills.userAction,
 * which freshLaunch resets to 0 before each test. The tests expect each counted tap to raise the
 * counter by one. When ads load, the fourth counted tap should show the interstitial, reset the
 * counter to 0 and still open the chosen screen. LoadAdConfig.fill decides whether any ad load
 * succeeds.
 */
package com.evveria.metal.finder.stud.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.evveria.metal.finder.stud.detector.utills.Utills;
import com.facebook.ads.AdView;
import com.facebook.ads.LoadAdConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    /**
     * The store page path, built from the package id. Both the share text and the web fallback for
     * rating use it.
     */
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=com.evveria.metal.finder.stud.detector";

    private static ViewGroup container(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the class name the intent targets. If the tap started nothing, tap returns null and
     * this throws NullPointerException.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void rateShareAndMoreAppsOpenTheirAddresses() {
        Activity home = home();
        assertEquals(Uri.parse("market://details?id=com.evveria.metal.finder.stud.detector"), tap(home, R.id.rate_us).getData());

        Intent send = tap(home, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Let me recommend you this application\n\nMetal Finder\nhttps://" + STORE_PAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(Uri.parse(home.getString(R.string.more_apps)), tap(home, R.id.more_apps).getData());
    }

    @Test
    public void rateFallsBackToWebStoreWithoutStoreApp() {
        Activity home = home();
        Uri web = Uri.parse("http://" + STORE_PAGE);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, tap(home, R.id.rate_us).getData());
    }

    @Test
    public void withoutAdEveryTapNavigatesAndCounts() {
        Activity home = home();
        assertTrue(container(home, R.id.banner_container).getChildAt(0) instanceof AdView);
        Activity nav = open(home, R.id.start);
        // The open above is counted tap 1, and these four make taps 2 to 5. Without fill, each tap
        // still opens NavActivity and the counter is never reset, which ends at 5.
        for (int i = 0; i < 4; i++) {
            assertEquals(NavActivity.class.getName(), opened(tap(home, R.id.start)));
        }
        assertEquals(5, Utills.userAction);
        assertEquals(0, container(nav, R.id.native_banner_ad_container).getChildCount());
    }

    @Test
    public void fourthCountedTapShowsLoadedAdThenOpensChosenScreen() {
        LoadAdConfig.fill = true;
        Activity home = home();
        // Rate, share and more apps each count, which makes the start tap the fourth. It is
        // expected to show the loaded ad, open NavActivity and reset the counter.
        tap(home, R.id.rate_us);
        tap(home, R.id.share);
        tap(home, R.id.more_apps);
        assertEquals(NavActivity.class.getName(), opened(tap(home, R.id.start)));
        assertEquals(0, Utills.userAction);

        Activity nav = null;
        // These three taps take the counter to 3, so the tap on digital is the fourth and should
        // again reset it to 0.
        for (int i = 0; i < 3; i++) {
            nav = open(home, R.id.start);
        }
        assertEquals(1, container(nav, R.id.native_banner_ad_container).getChildCount());
        assertEquals(DigitalActivity.class.getName(), opened(tap(nav, R.id.digital)));
        assertEquals(0, Utills.userAction);

        nav = open(home, R.id.start);
        // Setting the counter to 3 directly makes the next tap the fourth, without repeating the
        // run-up. The same is done again for instructions.
        Utills.userAction = 3;
        assertEquals(AnalogActivity.class.getName(), opened(tap(nav, R.id.analog)));
        Utills.userAction = 3;
        assertEquals(InstructionsActivity.class.getName(), opened(tap(home(), R.id.instruction)));
        assertEquals(0, Utills.userAction);
    }

    @Test
    public void backOnDetectorChoiceAsksBeforeLeaving() {
        Activity nav = open(home(), R.id.start);
        // Back is expected to count as a tap (1 from start, 2 here), finish the chooser and start
        // BackActivity.
        nav.onBackPressed();
        assertEquals(2, Utills.userAction);
        assertTrue(nav.isFinishing());
        Activity back = next(nav);
        assertTrue(back instanceof BackActivity);
        back.findViewById(R.id.yes).performClick();
        assertTrue(back.isFinishing());

        // A new BackActivity is started because the first one is already finishing after Yes.
        back = start(new Intent(nav, BackActivity.class));
        back.findViewById(R.id.no).performClick();
        assertTrue(back.isFinishing());
    }
}
