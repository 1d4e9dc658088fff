/*
 * Drives the detector screens through Robolectric's sensor manager. Before each test a fake
 * magnetometer is registered. Readings are then pushed to every listener, and the tests check the
 * digital text, the needle angle and the instructions text. They also check that pausing removes
 * the listener. Screens are reached by tapping from home, as a user would.
 */
package com.evveria.metal.finder.stud.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class DetectorTest extends AppTest {

    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private ShadowSensorManager sensors;

    @Before
    public void addMagnetometer() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(magnetometer);
    }

    /**
     * Sends one event to each listener registered at that moment, so only a resumed screen
     * receives it.
     */
    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[] {x, y, z}).build());
    }

    @Test
    public void instructionsShowHowToUseTheDetector() {
        Activity instructions = open(home(), R.id.instruction);
        assertTrue(texts(instructions.getWindow().getDecorView()).contains(instructions.getString(R.string.instructions)));
    }

    @Test
    public void digitalShowsEachReadingsStrength() {
        Activity digital = open(open(home(), R.id.start), R.id.digital);
        TextView reading = digital.findViewById(R.id.reading);
        // sqrt(30²+40²+0²) is exactly 50. The second reading is sqrt(3600+6464.16), about 100.32,
        // which Math.round turns into 100.
        read(30, 40, 0);
        assertEquals("50 µT", reading.getText().toString());
        read(-60, 0, 80.4f);
        assertEquals("100 µT", reading.getText().toString());
    }

    @Test
    public void analogNeedleStopsAtFullScale() {
        Activity analog = open(open(home(), R.id.start), R.id.analog);
        // A strength of 50 against a full scale of 200 gives 50/200*180-90 = -45°. The next
        // reading of 250 is clamped to 200, which gives 200/200*180-90 = 90°.
        read(0, 50, 0);
        assertEquals(-45, analog.findViewById(R.id.needle).getRotation(), 0.01);
        read(0, 0, 250);
        assertEquals(90, analog.findViewById(R.id.needle).getRotation(), 0.01);
    }

    @Test
    public void pauseUnregistersTheSensorListener() {
        // Built directly rather than through home. setup runs create, start and resume, so the
        // listener is registered before the first assertion.
        ActivityController<DigitalActivity> digital = Robolectric.buildActivity(DigitalActivity.class).setup();
        assertTrue(sensors.hasListener(digital.get()));
        digital.pause();
        assertFalse(sensors.hasListener(digital.get()));
    }
}
