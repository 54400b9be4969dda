package co.lorsavo.auth;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;
import android.util.Log;

class AccelerometerListener implements SensorEventListener {
	final AcceleAuthActivity activity;

	private long lastGestureTime;
	
	/**
	 * Per-axis weights for x, y and z, applied to each raw change.
	 */
	private final float sensitivity[];
	  
	/**
	 * Starts at zeros, so the first event is measured against 0 on every axis.
	 */
	private float[] lastValues = null;
	
	AccelerometerListener(AcceleAuthActivity activity) {
		super();
		this.activity = activity;
		this.sensitivity= new float[] {
			2, 2.5f, 0.5f
		};
		// used to cache old values to compare to events.
		this.lastValues = new float[3];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override  
	public void onSensorChanged(SensorEvent event) {
		float diff[] = new float[3];
		// delta updated by any new direction
		boolean delta = false;
		
		// Calculate the difference
		for (int i = 0; i < diff.length; i++) {
			float dec = event.values[i]-lastValues[i];
			dec *= sensitivity[i];
			
			// Example on x: a raw change of 2.0 gives 2.0*2*0.45 = 1.8, which rounds to 2 and is
			// not above the threshold of 2. A raw change of about 2.78 or more is needed.
			diff[i] = Math.round(dec*0.45f);

			if (Math.abs(diff[i]) > 0) {
				delta = true;
			}
			
			// update cache
			this.lastValues[i] = event.values[i];
		}
		
		// If we have any difference, let's see what it was and where it was...
		if (delta){
			Log.e("AcceleAuth", "sensorChanged "+event.sensor.getName()+" ("+event.values[0]+", "+event.values[1]+", "+event.values[2]+") diff("+diff[0]+" "+diff[1]+" "+diff[2]+")");
		}

		// debounce if necessary.
		long now = SystemClock.uptimeMillis();
		// Events within 300 ms of the last arrow change are ignored, and since lastGestureTime
		// starts at 0 the first event always passes.
		if (now - lastGestureTime > 300) {
			// Reset here and set to now only after an arrow change, so an event without movement
			// leaves the debounce open.
			lastGestureTime = 0;
			
			float tx = 2.0f;
			float ty = 2.0f;
			
			boolean x = Math.abs(diff[0]) > tx;
			boolean y = Math.abs(diff[1]) > ty;

			// no significant movement
			if (!x && !y) {return;}

			// movement on both axes is ignored
			if (x && y){
				return;
			}
			
			if (x) {
				// x gesture, left or right
				if (diff[0]<0){
					Log.e("test", "<<<<<<<< LEFT <<<<<<<<<<<<");
					activity.rotation[0] = 270;
				} else {
					Log.e("test", ">>>>>>>>> RITE >>>>>>>>>>>");
					activity.rotation[0] = 90;
				}
			} else {
				// Negative y change means up (0 degrees) and positive means down (180).
				if (diff[1]<-tx) {
					Log.e("test", "<<<<<<<< UP <<<<<<<<<<<<");
					activity.rotation[0] = 0;
				} else {
					Log.e("test", ">>>>>>>>> DOWN >>>>>>>>>>>");
					activity.rotation[0] = 180;
				}
			}
			// alter the drawn arrow
			activity.drawView.invalidate();
			
			lastGestureTime = now;
		}
			
	}
}
