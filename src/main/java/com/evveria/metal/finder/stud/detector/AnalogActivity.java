package com.evveria.metal.finder.stud.detector;

import android.os.Bundle;
import android.view.View;

/**
 * The detector with a needle: -90° at 0 µT up to +90° at FULL_SCALE and above.
 */
public class AnalogActivity extends DetectorActivity {

    private static final float FULL_SCALE = 200;
    private View needle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog);
        needle = findViewById(R.id.needle);
    }

    @Override
    protected void showStrength(float microTesla) {
        needle.setRotation(Math.min(microTesla, FULL_SCALE) / FULL_SCALE * 180 - 90);
    }
}
