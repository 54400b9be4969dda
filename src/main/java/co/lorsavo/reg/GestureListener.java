/*
 * Runs the gesture step of the registration wizard: the first gesture performed is kept on the
 * activity, and a later one must match it. A match re-saves the first gesture in the private file
 * GESTURE_TEMP under a key text made from a fresh random key. It then copies the file's bytes and
 * the key bytes onto the activity and finishes it with a result. The next button is disabled when
 * any gesture starts and is re-enabled only on a match.
 */
package co.lorsavo.reg;

import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.StringResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

class GestureListener implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {

	final RegLocalAuthWizardActivity activity;

	GestureListener(RegLocalAuthWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGesture(GestureOverlayView view, MotionEvent event) {
	}

	@Override
	public void onGestureCancelled(GestureOverlayView view, MotionEvent event) {
		Log.v(activity.tag, "Gesture cancled");
	}

	@Override
	public void onGestureEnded(GestureOverlayView view, MotionEvent event) {
		// A gesture whose total length is below 120 is wiped from the overlay.
		if (view.getGesture().getLength() < 120.0F) {
			view.clear(true);
			Log.v(activity.tag, "Gesture len < Threshod, clear overlay");
		}
	}

	@Override
	public void onGesturePerformed(GestureOverlayView view, Gesture gesture) {
		// the first gesture is stored, the second one must match it
		Log.v(activity.tag, "gesture performaned " + gesture.getStrokesCount());
		if (activity.gesture == null) {
			Toast.makeText(activity, StringResources.wizard_input_gesture_first_performed, Toast.LENGTH_SHORT).show();
			// A mismatch below never resets this field, so every later attempt is compared with
			// this same first gesture.
			activity.gesture = gesture;
		} else {
			// save gesture to the temp file
			activity.deleteFile("GESTURE_TEMP");
			// The library is never loaded from the file, so it holds only the entry added next,
			// and recognize ranks the second gesture against the first alone.
			GestureLibrary lib = GestureLibraries.fromPrivateFile(activity.getApplicationContext(), "GESTURE_TEMP");
			lib.addGesture("test", activity.gesture);
			ArrayList<Prediction> predictions = lib.recognize(gesture);
			// An empty prediction list, or a top score of 3.5 or less, counts as a mismatch and
			// only shows a toast.
			if (predictions.size() > 0 && predictions.get(0).score > 3.5) {
				try {
					ProtocolClient client = ProtocolClient.getInstance();
					String keyText = Utils.toAsciiString(client.toAsciiKey(activity.newRandomKey()));
					lib.removeEntry("test");
					// Renaming the entry from test to the key text makes the saved file pair that
					// key with the first gesture.
					lib.addGesture(keyText, activity.gesture);
					// save the gesture
					lib.save();
					File cacheFile = new File(activity.getFilesDir(), "GESTURE_TEMP");
					long size = cacheFile.length();
					if (size > Long.MAX_VALUE) {
						throw new Exception("File to big!");
					}
					byte[] bgesture = new byte[(int) size];
					// convert to bytes and store in activity
					InputStream in = new FileInputStream(cacheFile);
					try {
						int offset = 0;
						// read may return fewer bytes than asked for, so this loops until the
						// buffer is full or the stream ends; a short file then throws and lands in
						// the catch below.
						while (offset < bgesture.length) {
							int read = in.read(bgesture, offset, bgesture.length - offset);
							if (read < 0) {
								break;
							}
							offset += read;
						}
						if (offset < bgesture.length) {
							// something wrong
							throw new Exception("Can not read complete file!");
						}
					} finally {
						in.close();
					}
					// store the gesture
					activity.gestureData = bgesture;
					activity.devKey = Utils.toAsciiBytes(keyText);
					Toast.makeText(activity.getApplicationContext(), StringResources.wizard_input_gesture_match,
							Toast.LENGTH_SHORT).show();
					activity.nextButton.setEnabled(true);
					activity.finishWithResult();
				} catch (final Exception e) {
					Log.e(activity.tag, e.getMessage(), e);
					Toast.makeText(activity.getApplicationContext(), StringResources.wizard_input_gesture_saving_error,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), StringResources.wizard_input_gesture_does_not_match,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onGestureStarted(GestureOverlayView view, MotionEvent event) {
		activity.nextButton.setEnabled(false);
		Log.v(activity.tag, "Gesture started");
	}
}
