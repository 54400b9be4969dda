package co.lorsavo.auth;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

/**
 * Shows an arrow that turns with the movements reported by the accelerometer sensor.
 */
public class AcceleAuthActivity extends Activity {
	private SensorManager sensorManager;  

	private Sensor accelerometer;

	/**
	 * Only index 0 is read, as the arrow's rotation in degrees.
	 */
	float rotation[] = new float[3];
	
	ArrowView drawView;

	/**
	 * A single instance, so the listener unregistered in onPause is the one registered in
	 * onResume.
	 */
	private final SensorEventListener sensorListener =
			new AccelerometerListener(this);


	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  

		// Set the view to the class ArrowView

		drawView = new ArrowView(this, this);
		setContentView(drawView);

		//Initialize sensor service
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);  

		//Initialize the accelerometer

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  

	}

	@Override  
	protected void onPause() {  
		//Unregister Sensor Listener
		sensorManager.unregisterListener(sensorListener);  
		super.onPause();  
	}  

	@Override  
	protected void onResume() {  
		// Registered here and unregistered in onPause, so sampling stops while the activity is
		// paused.
		super.onResume();  
		//Register Sensor Listener  
		sensorManager.registerListener(sensorListener,  
				accelerometer, SensorManager.SENSOR_DELAY_FASTEST);  
	}  
}
