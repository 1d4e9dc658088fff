package com.evveria.metal.finder.stud.detector;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Not a test of a job: starts the app as a phone does. Run: mvn -B test -Dtest=Start */
public class Start extends AppTest {

    @Test
    public void start() {
        Activity splash = splash();
        System.out.println("Showing " + splash.getLocalClassName() + ": " + texts(splash.getWindow().getDecorView()));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity screen = next(splash);
        System.out.println("After 4 s, showing " + screen.getLocalClassName() + ": " + texts(screen.getWindow().getDecorView()));
    }
}
