package com.evveria.metal.finder.stud.detector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evveria.metal.finder.stud.detector.utills.AppConfig;
import com.evveria.metal.finder.stud.detector.utills.Utills;
import com.facebook.ads.LoadAdConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Each test starts as a fresh launch: no AppConfig yet, the tap counter at 0, no ad fill. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshLaunch() throws Exception {
        Field instance = AppConfig.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Utills.userAction = 0;
        LoadAdConfig.fill = false;
    }

    /** Starts the package's launch activity as a phone's launcher does. */
    static Activity splash() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches and lets the splash's 4 s pass; returns the screen it opens. */
    static Activity launch() {
        Activity splash = splash();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return next(splash);
    }

    /** Saves the privacy policy as accepted, as its Next button does on an earlier run. */
    static void accept() {
        AppConfig.initInstance(RuntimeEnvironment.getApplication());
        AppConfig.getInstance().setPrivacyAccept(true);
    }

    /** The home screen of a launch with the privacy policy accepted. */
    static Activity home() {
        accept();
        return launch();
    }

    /** Taps the view and returns the intent this tap started, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view and starts the screen it opens. */
    static Activity open(Activity activity, int id) {
        return start(tap(activity, id));
    }

    /** Starts the last activity started, as the system would. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that a view and its children show. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
