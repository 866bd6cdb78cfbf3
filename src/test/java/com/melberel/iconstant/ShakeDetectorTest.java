package com.melberel.iconstant;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

	private final ShakeDetector detector = new ShakeDetector();
	private final List<Integer> counts = new ArrayList<>();

	private void accelerate(long millis, float x, float y, float z) {
		SensorEvent event = SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, y, z })
				.setTimestamp(millis * 1000000L)
				.build();
		detector.onSensorChanged(event);
	}

	@Test
	public void countsShakesAboveThresholdAndRestartsAfterAPause() {
		detector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
			@Override
			public void onShake(int count) {
				counts.add(count);
			}
		});
		accelerate(10000, 0, 0, 9.81f);   // resting: no shake
		accelerate(10100, 30, 0, 9.81f);  // shake 1
		accelerate(10300, 30, 0, 9.81f);  // within 500 ms: ignored
		accelerate(10700, 0, 30, 9.81f);  // shake 2
		accelerate(11500, 25, 15, 9.81f); // shake 3
		accelerate(15000, 30, 0, 9.81f);  // after more than 3 s: count starts again
		assertEquals(java.util.Arrays.asList(1, 2, 3, 1), counts);
	}
}
