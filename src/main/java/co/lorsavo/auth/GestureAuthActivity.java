package co.lorsavo.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import co.lorsavo.format.Utils;
import co.lorsavo.oneid.R;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * An activity which provides an auth method via an emulated
 * canvas for the user's finger(s).
 */
public class GestureAuthActivity extends Activity implements GestureOverlayView.OnGesturePerformedListener,
		View.OnClickListener {

	private GestureLibrary gestureLibrary;

	/**
	 * Toast that we can't initialize, finish
	 */
	private void finishWithError() {
		Toast.makeText(GestureAuthActivity.this, R.string.auth_gesture_init_error, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		// An init failure returns RESULT_OK with a single-byte key of -1, not RESULT_CANCELED.
		intent.putExtra("co.lorsavo.data.DEV_KEY", new byte[]{(byte) -1});
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * If the view is the cancel button, we're done.
	 * 
	 * @param v The view which was clicked.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			// No intent data is returned.
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/**
	 * The regular bootstrapping, we get the GESTURE extra and load it as the gesture library to recognize.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_gesture);

		// Prepare Cancel button listener
		View btnCancel = findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(this);

		// Extracting parameter or close activity if initial data is wrong
		byte[] extra = getIntent().getByteArrayExtra("co.lorsavo.data.GESTURE");
		// A missing or empty gesture extra cannot be loaded as a library.
		if (extra == null || extra.length == 0) {
			finishWithError();
			return;
		}

		FileOutputStream os;
		try {
			// Store gesture for the future usage in this session
			os = openFileOutput("GESTURE_TEMP", Context.MODE_PRIVATE);
			os.write(extra);
			os.close();
		} catch (Exception e) {
			Log.e("GestureAuth", e.getMessage(), e);
			finishWithError();
			return;
		}

		// load the file to init gesture library
		gestureLibrary = GestureLibraries.fromPrivateFile(this, "GESTURE_TEMP");

		// If the load fails, no gesture listener is attached.
		if (!gestureLibrary.load()) {
			finishWithError();
		} else {
			GestureOverlayView gesture = (GestureOverlayView) findViewById(R.id.gestures);
			// proceed
			gesture.addOnGesturePerformedListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Toast.makeText(this, getString(R.string.wait_for_gesture), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The activity exits once a gesture has been performed and recognized as one of the gestures
	 * in the specified gesture library
	 *
	 * @param view The view.
	 * @param gesture The gesture.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView view, Gesture gesture) {
		ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);

		if (predictions.size() > 0) {

			// recognize orders predictions best first, so index 0 has the highest score.
			Prediction one = predictions.get(0);

			Intent intent = new Intent();
			// A score of 3.5 or lower still finishes with RESULT_OK, but with a fixed four-byte
			// key instead of the gesture name.
			if (one.score > 3.5) {
				// Get the name as text bytes to use as the key
				byte name[] = Utils.toAsciiBytes(one.name);
				intent.putExtra("co.lorsavo.data.DEV_KEY", name);
				Log.v("GestureAuth", "authed");
			} else {
				intent.putExtra("co.lorsavo.data.DEV_KEY", new byte[]{1, 2, 3, 4});
			}
			setResult(RESULT_OK, intent);
			finish();
		} else {
			// An empty prediction list keeps the activity open for another try.
			Toast.makeText(GestureAuthActivity.this, R.string.auth_gesture_retry, Toast.LENGTH_SHORT).show();
		}
	}
}
