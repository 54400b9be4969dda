/*
 * Exercises single views and helpers outside the home screen under Robolectric. It covers the
 * accelerometer activity's rotation, TouchImageView2's layout, tap and double-tap handling, and
 * the Utils helpers for preferences and for the about, welcome and rating dialogs. host builds a
 * PrefActivity to act as a plain activity for views and dialogs. Results are read through
 * Robolectric shadows and, for the rotation, by reflection on a private field.
 */
package co.lorsavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.layout.VersionInfo;
import app.layout.VersionInfoBuilder;
import co.lorsavo.auth.AcceleAuthActivity;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.ui.PrefActivity;
import co.lorsavo.widget.TouchImageView2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

/** Accelerometer arrow, TouchImageView2, preferences screen and the home dialogs of Utils. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneViewsTest {

	/**
	 * A fully set-up PrefActivity, used wherever a test just needs some activity.
	 */
	private static Activity host() {
		return Robolectric.buildActivity(PrefActivity.class).setup().get();
	}

	@Test
	public void arrowTurnsWithAccelerometer() {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		SensorManager sm = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		ShadowSensorManager ssm = shadowOf(sm);
		// The accelerometer is registered with the shadow sensor manager before the activity is
		// built.
		ssm.addSensor(sensor);
		AcceleAuthActivity act = Robolectric.buildActivity(AcceleAuthActivity.class).setup().get();
		// x moves of 5 and y moves of 4 pass the threshold; events 400 ms apart pass the debounce
		float[][] moves = { { -5, 0, 0 }, { 0, 0, 0 }, { 0, -4, 0 }, { 0, 0, 0 } };
		// The expected angles follow the change from the previous event. x going to -5 gives 270
		// and back to 0 gives 90; y going to -4 gives 0 and back to 0 gives 180.
		float[] expected = { 270, 90, 0, 180 };
		for (int i = 0; i < moves.length; i++) {
			// Each event comes 400 ms after the previous one on SystemClock.
			SystemClock.sleep(400);
			ssm.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
					.setValues(moves[i]).setTimestamp(i).build());
			// rotation is a private float array of the activity. Only its first value is checked,
			// with zero tolerance.
			float[] rotation = ReflectionHelpers.getField(act, "rotation");
			assertEquals("move " + i, expected[i], rotation[0], 0f);
		}
	}

	/**
	 * Builds a screen record with the given major and revision and fixed minor 800, build 600 and
	 * service pack 0. The tests read major as the number a tap reports, and the parameter names
	 * revision left.
	 */
	private static VersionInfo screen(int major, int left) throws Exception {
		return VersionInfoBuilder.create().setMajor(major).setMinor(800).setBuild(600)
				.setRevision(left).setServicePack(0).build();
	}

	@Test
	public void touchImageViewReportsTappedScreen() throws Exception {
		TouchImageView2 view = new TouchImageView2(host(), null);
		List<Integer> clicked = new ArrayList<>();
		view.setOnScreenClickListener(clicked::add);
		view.setScreenList(Arrays.asList(screen(7, 0), screen(9, 800)));
		// Measured and laid out by hand to 1000 by 600, with no window.
		view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1000, 600);
		RectF[] rects = view.getRenderingScreenSize();
		assertEquals(2, rects.length);
		// the two screens sit side by side, centred vertically in the view
		assertTrue(rects[0].right < rects[1].left);
		// Centred in a 600-pixel-high view means a centre y of 300, within one pixel.
		assertEquals(300f, rects[1].centerY(), 1f);

		long t = SystemClock.uptimeMillis();
		float x = rects[1].centerX(), y = rects[1].centerY();
		// A down and an up 50 ms apart at the centre of the second screen make a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The click is checked only after 500 ms of looper time has run. The listener must get
		// exactly the second screen's major, 9.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(Arrays.asList(9), clicked);
	}

	@Test
	public void doubleTapZoomsOnTheUiThread() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		TouchImageView2 view = new TouchImageView2(host, null);
		view.setScreenList(Arrays.asList(screen(7, 0), screen(9, 800)));
		// Here the view sits in an activity window at 1000 by 600, and idle lets it lay out.
		host.setContentView(view, new ViewGroup.LayoutParams(1000, 600));
		shadowOf(Looper.getMainLooper()).idle();
		RectF tapped = view.getRenderingScreenSize()[1];
		float width = tapped.width(), x = tapped.centerX(), y = tapped.centerY();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A second tap 150 ms after the first, at the same point, forms the double tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
		// The eleven 20 ms steps change nothing until the UI thread, which draws and drags, runs them.
		Thread.sleep(400);
		// The real-time sleep ran no looper tasks, so the width must be unchanged.
		assertEquals(width, view.getRenderingScreenSize()[1].width(), 0.01f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// After 500 ms of looper time, the tapped screen is more than 1.3 times as wide and
		// centred at x 500, the middle of the 1000-pixel view.
		assertTrue(view.getRenderingScreenSize()[1].width() > width * 1.3f);
		assertEquals(500f, view.getRenderingScreenSize()[1].centerX(), 1f);
	}

	@Test
	public void preferencesChangeWhatUtilsReads() {
		Activity home = host();
		// openPreferences must start an intent that resolves to PrefActivity.
		Utils.openPreferences(home);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(PrefActivity.class.getName(), home.getPackageManager()
				.resolveActivity(started, 0).activityInfo.name);

		PrefActivity prefs = Robolectric.buildActivity(PrefActivity.class, started).setup().get();
		// With nothing changed, Utils reads the defaults: sensitive mouse pad and keep screen on
		// are true, re-auth is false and the session duration is 300.
		assertTrue(Utils.isSensitiveMousePad(prefs));
		assertTrue(Utils.isKeepScreenOn(prefs));
		assertFalse(Utils.isReAuthEnabled(prefs));
		assertEquals(300, Utils.getSessionDuration(prefs));

		((CheckBoxPreference) prefs.findPreference("sensitiveMousePadPref")).setChecked(false);
		((CheckBoxPreference) prefs.findPreference("keepScreenOnPref")).setChecked(false);
		((CheckBoxPreference) prefs.findPreference("reAuthPref")).setChecked(true);
		((CheckBoxPreference) prefs.findPreference("displayOfflinePref")).setChecked(false);
		((ListPreference) prefs.findPreference("sessionDurationPref")).setValue("60");
		// The Utils getters must see the changed preference objects at once. The duration, set as
		// the text 60, comes back as the int 60.
		assertFalse(Utils.isSensitiveMousePad(prefs));
		assertFalse(Utils.isKeepScreenOn(prefs));
		assertTrue(Utils.isReAuthEnabled(prefs));
		assertFalse(Utils.isDisplayOffline(prefs));
		assertEquals(60, Utils.getSessionDuration(prefs));
	}

	@Test
	public void aboutShowsVersionAndUpdateHistory() {
		Activity home = host();
		// Version info is loaded before the dialog is built.
		Utils.loadVersionInfo(home);
		Utils.showAboutDialog(home);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String about = ((TextView) dialog.findViewById(ViewIds.about_dialog_text)).getText().toString();
		assertTrue(about, about.contains("1.0"));
		String history = ((TextView) dialog.findViewById(ViewIds.about_dialog_update_history))
				.getText().toString();
		// The history must begin with the 1.0 entry followed by a dash item.
		assertTrue(history, history.startsWith("1.0\n- "));
	}

	@Test
	public void welcomeShowsOncePerVersion() {
		Activity home = host();
		Utils.loadVersionInfo(home);
		Utils.showWelcomeDialog(home);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(first);
		assertEquals(home.getString(StringResources.app_welcome_title),
				shadowOf(first).getTitle().toString());
		// A second call for the same version, even from another activity, must show no new dialog.
		Utils.showWelcomeDialog(host());
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

		// Changing the static version name makes the welcome dialog show again.
		Utils.versionName = "1.1";
		Utils.showWelcomeDialog(home);
		assertTrue(first != ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingPromptAfterSixthCommand() {
		Activity home = host();
		// The first five calls must show no dialog.
		for (int i = 1; i <= 5; i++) {
			Utils.showRatingPrompt(home);
			assertNull("command " + i, ShadowAlertDialog.getLatestAlertDialog());
		}
		// The sixth call must show the rating dialog.
		Utils.showRatingPrompt(home);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(home.getString(StringResources.ask_for_rating_title),
				shadowOf(dialog).getTitle().toString());
	}
}
