/*
 * Runs a paged wizard in which the user picks a local auth mode and produces a device key. The
 * caller gets that key back as WIZARD_MODE and DEV_KEY extras, plus GESTURE for mode 1001. A
 * ViewFlipper holds the pages: 0 chooses the mode, 1 takes a pincode, 2 a gesture and 3 a voice
 * phrase. The radio buttons set authMode to 2001, 1001 or 3001 and move straight to the matching
 * page. advanceStep and goBackStep change the page and set the finished and cancelled flags that
 * their callers read right after. updateButtons relabels the buttons for the new page, and wizard
 * state survives recreation through the instance state bundle.
 */
package co.lorsavo.reg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.ViewFlipper;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class RegLocalAuthWizardActivity extends Activity implements
		OnClickListener {
	private ViewFlipper flipper;

	private EditText pincodeInput;

	private RadioButton pincodeRadio;

	private RadioButton voiceRadio;

	Button nextButton;

	private Button previousButton;

	/**
	 * One of 1001, 2001 or 3001 once chosen; -1 only after a restore that found no mode, which
	 * finishWithResult treats as nothing to report.
	 */
	private int authMode;

	/**
	 * Holds the first recognized phrase until a second, matching one confirms it; null means no
	 * phrase has been recorded yet.
	 */
	private String voiceKey;

	/**
	 * Set by goBackStep and advanceStep and read by the caller right after; both are also saved in
	 * instance state.
	 */
	private boolean cancelled;

	private boolean finished;

	/**
	 * Package-private, like nextButton and gesture, so classes in this package can reach them;
	 * GestureListener is given this activity in onCreate.
	 */
	byte[] gestureData;

	/**
	 * Set from ProtocolClient.hashString of the pincode or from sha1 of the voice phrase's ASCII
	 * bytes, and returned as DEV_KEY.
	 */
	byte[] devKey;

	Gesture gesture;

	String tag = "Wizard";

	/**
	 * Request code 10 routes the recognizer's reply to onActivityResult; the prompt text comes
	 * from the given string resource.
	 */
	private void startVoiceRecognition(int resourceId) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(resourceId));

		startActivityForResult(intent, 10);
	}

	/**
	 * On page 0 this moves to the chosen mode's page; on a later page, once advanceStep reports
	 * finished, the result is returned instead of the buttons being relabeled.
	 */
	private void onNextClicked(View target) {
		advanceStep();

		if (finished) {
			finishWithResult();
		} else {
			updateButtons();
		}
	}

	/**
	 * Returns true when there is nothing to restore or every value was read; any exception is
	 * logged and returns false, which makes onCreate finish. Bundle.getInt returns 0 for a missing
	 * key, so an absent mode becomes -1. The page is restored before updateButtons so the labels
	 * match it.
	 */
	private boolean restoreState(final Bundle savedInstanceState) {
		boolean result = true;

		if (savedInstanceState != null) {
			try {
				authMode = savedInstanceState.getInt("AUTHMODE");
				if (authMode == 0) {
					authMode = -1;
				}
				voiceKey = savedInstanceState.getString("VOICEKEY");
				cancelled = savedInstanceState
						.getBoolean("CANCELLED");
				finished = savedInstanceState.getBoolean("FINISHED");
				gestureData = savedInstanceState.getByteArray("GESTUREDATA");
				devKey = savedInstanceState.getByteArray("DEVKEY");

				flipper.setDisplayedChild(savedInstanceState
						.getInt("FLIPPERCHILDINDEX"));

				updateButtons();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
				result = false;
			}
		}

		return result;
	}

	/**
	 * Accepts only a first pin of 5 to 20 characters that equals the second. "1234" fails as too
	 * short, a 21-character pin as too long, and "12345" against "12346" as unequal; each failure
	 * shows one toast and returns false. A null second pin fails the equals check.
	 */
	private boolean checkPincode(String pin1, String pin2) {
		boolean result = false;

		if (pin1 == null || pin1.length() < 5) {
			Toast.makeText(this,
					getString(StringResources.pincode_length_error_short, 5),
					Toast.LENGTH_SHORT).show();
		} else {
			if (pin1.length() > 20) {
				Toast.makeText(this,
						getString(StringResources.pincode_length_error_long, Integer.valueOf(20)),
						Toast.LENGTH_SHORT).show();
			} else {
				if (!pin1.equals(pin2)) {
					Toast.makeText(this,
							getString(StringResources.authcode_not_equal),
							Toast.LENGTH_SHORT).show();
				} else {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Fills 20 bytes from a new SecureRandom on each call.
	 */
	final byte[] newRandomKey() {
		SecureRandom random = new SecureRandom();
		final byte[] result = new byte[20];
		random.nextBytes(result);

		return result;
	}

	final void finishWithResult() // NodeRegisterActivity handles the result
	{
		// With authMode -1 there is no mode to report, so the wizard returns to the mode page
		// instead of finishing; otherwise it returns RESULT_OK with the extras that
		// NodeRegisterActivity reads under request code 3.
		if (authMode == -1) {
			flipper.setDisplayedChild(0);
		} else {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("co.lorsavo.data.WIZARD_MODE", authMode);
			returnIntent.putExtra("co.lorsavo.data.DEV_KEY", devKey);
			if (authMode == 1001)
				returnIntent.putExtra("co.lorsavo.data.GESTURE", gestureData);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}

	/**
	 * Both flags are reset first so a value left from an earlier step is never read. From page 0,
	 * an authMode outside the three codes leaves the page unchanged. Pages 2 and 3 finish at once.
	 * Page 1 finishes only when the pins pass checkPincode and hashing succeeds, and a hashing
	 * exception cancels the whole wizard.
	 */
	private void advanceStep() {
		cancelled = false;
		finished = false;

		switch (flipper.getDisplayedChild()) {
		case 0:
			switch (authMode) {
			case 1001:
				flipper.setDisplayedChild(2);
				// Clearing gesture here, and voiceKey on the voice page, makes each visit to a
				// mode page start fresh.
				gesture = null;
				Toast.makeText(this,
						getString(StringResources.wizard_input_gesture),
						Toast.LENGTH_SHORT).show();
				break;
			case 3001:
				flipper.setDisplayedChild(3);
				voiceKey = null;
				break;
			case 2001:
				flipper.setDisplayedChild(1);
				pincodeInput.requestFocus();
				break;
			}
			break;
		case 3:
			finished = true;
			break;
		case 2:
			finished = true;
			break;
		case 1:
			String pin1 = pincodeInput.getText().toString();
			// The second field holds the repeated pin that checkPincode compares with the first.
			String pin2 = ((EditText) findViewById(ViewIds.vfPincodeAgain)).getText().toString();
			if (checkPincode(pin1, pin2)) {
				try {
					ProtocolClient pc = ProtocolClient.getInstance();
					devKey = pc.hashString(pin1);

					finished = true;
				} catch (Exception e) {
					Log.e(tag, e.getMessage(), e);
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			}

			break;
		}
	}

	/**
	 * On page 0 nothing moves: cancelled is set, and onClick then finishes with RESULT_CANCELED.
	 * Every other page returns to page 0 and leaves authMode and voiceKey as they were.
	 */
	private void goBackStep() {
		cancelled = false;
		finished = false;

		if (flipper.getDisplayedChild() == 0) {
			cancelled = true;
		} else {
			switch (flipper.getDisplayedChild()) {
			case 2: // gesture
			case 3: // voice
			case 1: // pincode
				// The keyboard is hidden only when leaving the pincode page, whose field took
				// focus in advanceStep.
				if (flipper.getDisplayedChild() == 1) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							pincodeInput.getWindowToken(), 0);
				}
				flipper.setDisplayedChild(0);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Chooses labels by the view id of the current page. Next is disabled on the gesture and voice
	 * pages; the voice flow completes through onActivityResult instead. The pincode page only
	 * changes labels, so Next keeps the enabled state that page 0 gave it.
	 */
	private void updateButtons() {
		if (flipper.getCurrentView().getId() == ViewIds.vfAuthModeSelect) { // main auth mode
			previousButton.setText(android.R.string.cancel);
			nextButton.setText(StringResources.wizard_next);
			nextButton.setEnabled(true);
		} else if (flipper.getCurrentView().getId() == ViewIds.vfAuthModeSelectGesture) {
			nextButton.setText(android.R.string.ok);
			nextButton.setEnabled(false);

			previousButton.setText(StringResources.wizard_previous);
		} else if (flipper.getCurrentView().getId() == ViewIds.vfAuthModeSelectPincode) {
			previousButton.setText(StringResources.wizard_previous);
			nextButton.setText(android.R.string.ok);
		} else if (flipper.getCurrentView().getId() == ViewIds.vfAuthModeSelectVoice) {
			previousButton.setText(StringResources.wizard_previous);
			nextButton.setText(android.R.string.ok);
			nextButton.setEnabled(false);
		}
	}

	/**
	 * At least two candidates must be in EXTRA_RESULTS, though only the first is used as the
	 * phrase: with ["open door", "open the door"] the phrase is "open door". The first accepted
	 * phrase is stored and recognition starts again. A second, equal phrase sets devKey to sha1 of
	 * its ASCII bytes and returns the result, while a different one keeps the first phrase and
	 * asks again. A cancelled recognizer clears voiceKey, so the next attempt starts over.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		case 10:
			if (resultCode == RESULT_OK) {
				ArrayList<String> matches = intent
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				if (matches == null || matches.size() <= 1) {
					Log.v(tag, "match is null");
					Toast.makeText(
							getApplicationContext(),
							StringResources.wizard_input_voice_not_match_too_few_words, Toast.LENGTH_SHORT).show();
					startVoiceRecognition(StringResources.wizard_open_voice_speak_again);
				} else {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < 1; i++) {
						sb.append(matches.get(i));
					}
					String newVoiceKey = sb.toString();
					if (voiceKey == null) {
						this.voiceKey = newVoiceKey;
						startVoiceRecognition(StringResources.wizard_open_voice_speak_again);
						Log.v(tag, "first voice key recorded");
					} else {
						Log.v(tag, "comparing voice keys");
						if (this.voiceKey.equals(newVoiceKey)) { // succ
							try {
								ProtocolClient pc = ProtocolClient
										.getInstance();
								devKey = pc.sha1(Utils.toAsciiBytes(voiceKey));
							} catch (Exception e) {
								// A hashing failure cancels the whole wizard, and the return skips
								// the success toast.
								setResult(Activity.RESULT_CANCELED);
								finish();
								return;
							}
							Toast.makeText(getApplicationContext(),
									StringResources.wizard_input_voice_match,
									Toast.LENGTH_SHORT).show();
							finishWithResult();
						} else {
							Toast.makeText(
									getApplicationContext(),
									StringResources.wizard_input_voice_not_match,
									Toast.LENGTH_SHORT).show();
							startVoiceRecognition(StringResources.wizard_open_voice_speak_again);
						}
					}
				}
			} else {
				Log.v(tag, "Voice: Result is cancel");
				this.voiceKey = null;
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, intent);
			break;
		}
	}

	/**
	 * Choosing a radio button both sets authMode and advances, so page 0 needs no separate Next
	 * press. The voice button's prompt depends on whether a first phrase is already stored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.radio_pincode) {
			authMode = 2001;
			onNextClicked(null);
		} else if (v.getId() == ViewIds.radio_gesture) {
			authMode = 1001;
			onNextClicked(null);
		} else if (v.getId() == ViewIds.radio_voice) {
			authMode = 3001;
			onNextClicked(null);
		} else if (v.getId() == ViewIds.btnOpenVoice) {
			if (voiceKey == null) {
				startVoiceRecognition(StringResources.wizard_open_voice_speak);
			} else {
				startVoiceRecognition(StringResources.wizard_open_voice_speak_again);
			}
		} else if (v.getId() == ViewIds.btnPrevious) { // cancel || previous
			goBackStep();
			if (cancelled) {
				setResult(Activity.RESULT_CANCELED);
				finish();
			} else {
				updateButtons();
			}
		} else if (v.getId() == ViewIds.btnNext) {
			onNextClicked(v);
		}
	}

	/**
	 * Defaults (pincode radio checked, authMode 2001, no voice key) are set before restoreState so
	 * that saved values override them. The voice option is hidden when no installed activity
	 * handles ACTION_RECOGNIZE_SPEECH.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.v(tag, "Activity Created");

		setContentView(LayoutIds.activity_reg_wizard);

		flipper = (ViewFlipper) findViewById(ViewIds.ViewFlipper01);

		nextButton = (Button) findViewById(ViewIds.btnNext);
		nextButton.setOnClickListener(this);

		previousButton = (Button) findViewById(ViewIds.btnPrevious);
		previousButton.setOnClickListener(this);

		pincodeRadio = (RadioButton) findViewById(ViewIds.radio_pincode);
		pincodeRadio.setChecked(true);
		pincodeRadio.setOnClickListener(this);

		pincodeInput = (EditText) findViewById(ViewIds.vfPincode);

		// gesture
		findViewById(ViewIds.radio_gesture).setOnClickListener(this);

		// define gesture view
		GestureOverlayView gov = (GestureOverlayView) findViewById(ViewIds.gestures_overlay);
		// One GestureListener instance receives both the stroke callbacks and the
		// completed-gesture callbacks from the overlay.
		GestureListener gestureListener = new GestureListener(this);
		gov.addOnGestureListener(gestureListener);
		gov.addOnGesturePerformedListener(gestureListener);

		// voice
		voiceRadio = (RadioButton) findViewById(ViewIds.radio_voice);
		voiceRadio.setOnClickListener(this);

		findViewById(ViewIds.btnOpenVoice).setOnClickListener(this);

		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0) {
			voiceRadio.setVisibility(View.GONE);
		}

		voiceKey = null;
		authMode = 2001;
		if (!restoreState(savedInstanceState)) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * These keys must match the ones read in restoreState; the flipper page is saved as a child
	 * index.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.v(tag, "onSaveInstanceState");

		super.onSaveInstanceState(outState);

		outState.putInt("AUTHMODE", authMode);
		outState.putString("VOICEKEY", voiceKey);
		outState.putBoolean("CANCELLED", cancelled);
		outState.putBoolean("FINISHED", finished);
		outState.putByteArray("GESTUREDATA", gestureData);
		outState.putByteArray("DEVKEY", devKey);
		outState.putInt("FLIPPERCHILDINDEX",
				flipper.getDisplayedChild());
	}
}
