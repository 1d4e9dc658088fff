package com.evveria.metal.finder.stud.detector;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The detector with a digital readout: the field's strength in whole µT.
 */
public class DigitalActivity extends DetectorActivity {

    private TextView reading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital);
        reading = findViewById(R.id.reading);
    }

    @Override
    protected void showStrength(float microTesla) {
        reading.setText(Math.round(microTesla) + " µT");
    }
}
