/*
 * Remote-control screen that turns a touch pad, two scroll strips, a keypad and soft-keyboard text
 * into keyboard commands sent through the CommandSender singleton. Keypad clicks look up a code in
 * the static keyCodes table and send KEY_PRESS. Hardware key events send KEY_DOWN or KEY_UP with a
 * mapped code, and committed text is sent as KEY_CHAR. onResume acquires the screen lock, sets the
 * shared pad tuning values and connects; onPause disconnects and releases. bindEvent must run
 * before the node-status callback, because a logoff or lock posts its runnable through the mouse
 * pad view.
 */
package co.lorsavo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.Toast;

import app.layout.KeyEventType;
import app.layout.SessionEvent;
import co.lorsavo.OneIdApplication;
import co.lorsavo.command.CommandSender;
import co.lorsavo.format.KeyCodeUtils;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.AnimRes;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;
import co.lorsavo.widget.MyInputText;

public class MouseFragment extends SessionBaseFragment
		implements View.OnClickListener, MyInputText.OnMyInputTextLoggingListener {

	/**
	 * Maps each keypad button id to the numeric code sent as the KEY_PRESS value; a view whose id
	 * is absent sends nothing.
	 */
	private static final SparseArray<Integer> keyCodes;

	static {
		keyCodes = new SparseArray<Integer>();
		keyCodes.put(ViewIds.kp_btn_up, Integer.valueOf(38));
		keyCodes.put(ViewIds.kp_btn_down, Integer.valueOf(40));
		keyCodes.put(ViewIds.kp_btn_left, Integer.valueOf(37));
		keyCodes.put(ViewIds.kp_btn_right, Integer.valueOf(39));
		keyCodes.put(ViewIds.kp_btn_enter, Integer.valueOf(13));
		keyCodes.put(ViewIds.kp_btn_back, Integer.valueOf(166));
		keyCodes.put(ViewIds.kp_btn_forward, Integer.valueOf(167));
		keyCodes.put(ViewIds.kp_btn_volume_up, Integer.valueOf(175));
		keyCodes.put(ViewIds.kp_btn_volume_down, Integer.valueOf(174));
		keyCodes.put(ViewIds.kp_btn_page_up, Integer.valueOf(33));
		keyCodes.put(ViewIds.kp_btn_page_down, Integer.valueOf(34));
	}

	private View mousePad;
	private View scrollerX;
	private View scrollerY;
	private View tipsPanel;

	Animation slideUpAnimation;
	Animation slideDownAnimation;

	private View keypadPanel;
	private ImageButton keypadSwitch;
	private View downButton;
	private View upButton;
	private View leftButton;
	private View rightButton;
	private View enterButton;
	private View backButton;
	private View forwardButton;
	private View volumeUpButton;
	private View volumeDownButton;
	private View pageUpButton;
	private View pageDownButton;
	private View keyboardSwitch;
	private MyInputText inputText;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;

	final View.OnTouchListener mousePadTouchListener = new MouseTouchListener(this);

	View pendingView = null;
	/**
	 * The handler is created with the fragment, so it posts to the thread that constructs this
	 * fragment.
	 */
	Handler keyRepeatHandler = new Handler();

	Runnable repeatRunnable = new KeyRepeatRunnable(this);

	final View.OnTouchListener keyTouchListener = new KeyRepeatTouchListener(this);
	/**
	 * These statics are shared by every instance and are overwritten on each onResume() from the
	 * sensitive-pad setting; until then they are 20, 1000 and 2000.
	 */
	static int sensitivity = 20;
	static int firstDelay = 1000;
	static int secondDelay = 2000;

	/**
	 * For example, the enter button's id maps to 13, which is sent as the string 13 with
	 * KEY_PRESS.
	 */
	void sendKeyCode(View v) {
		Integer keyCode = keyCodes.get(v.getId());
		if (keyCode != null) {
			try {
				sendEvent(KeyEventType.KEY_PRESS, Integer.toString(keyCode.intValue()));
			} catch (Exception e) {
				// ignore.
			}
		}
	}

	@Override
	public int getTitleId() {
		return StringResources.module_remote;
	}

	/**
	 * Send failures are logged and handed to handleError with both flags true, and they are not
	 * rethrown from here.
	 */
	void sendEvent(KeyEventType type, String value) {
		try {
			CommandSender.getInstance().sendKeyboardCommand(type, value);
		} catch (Exception e) {
			Log.e("tab", e.getMessage(), e);
			handleError(e, true, true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onKeyEvent(KeyEvent event) {
		Log.v("tab", "receiver keyEvent:" + event.getKeyCode());
		try {
			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				sendEvent(KeyEventType.KEY_DOWN,
						KeyCodeUtils.mapKeyCode(event.getKeyCode()) + ";");
				break;
			case KeyEvent.ACTION_UP:
				sendEvent(KeyEventType.KEY_UP,
						KeyCodeUtils.mapKeyCode(event.getKeyCode()) + ";");
				break;
			default:
				// ignoring.
				break;
			}

		} catch (Exception e) {
			// not handling here.
		}
	}

	void showTipsDelayed(View v) {
		// The animations are loaded in bindEvent, so before that this returns without posting;
		// otherwise SlideUpRunnable runs 500 ms later on the view's queue.
		if (slideDownAnimation == null || slideUpAnimation == null) {
			return;
		}
		v.postDelayed(new SlideUpRunnable(this, v), 500L);
	}

	@Override
	protected void bindEvent(ViewGroup v, Bundle savedInstanceState) {
		Log.v("tab", "MousePad bindEvent");

		mousePad = v.findViewById(ViewIds.mouse_pad);
		mousePad.setOnTouchListener(mousePadTouchListener);

		scrollerY = v.findViewById(ViewIds.mouse_pad_scroller_y);
		scrollerY.setOnTouchListener(new VerticalScrollTouchListener(this));

		scrollerX = v.findViewById(ViewIds.mouse_pad_scroller_x);
		scrollerX.setOnTouchListener(new HorizontalScrollTouchListener(this));

		tipsPanel = v.findViewById(ViewIds.mouse_panel_tips);
		tipsPanel.setVisibility(View.INVISIBLE);
		// These must be loaded before showTipsDelayed below, which would otherwise return without
		// scheduling the tips.
		slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), AnimRes.slide_from_bottom_to_up);
		slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), AnimRes.slide_from_up_to_bottom);

		fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), AnimRes.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), AnimRes.fade_out);

		showTipsDelayed(tipsPanel);

		keypadPanel = v.findViewById(ViewIds.key_pad);
		keypadSwitch = (ImageButton) v.findViewById(ViewIds.keypad_switch);
		keypadSwitch.setOnClickListener(this);

		// Each keypad button gets both a click listener, which sends one KEY_PRESS through
		// onClick, and the shared keyTouchListener.
		upButton = v.findViewById(ViewIds.kp_btn_up);
		upButton.setOnClickListener(this);
		upButton.setOnTouchListener(keyTouchListener);

		downButton = v.findViewById(ViewIds.kp_btn_down);
		downButton.setOnClickListener(this);
		downButton.setOnTouchListener(keyTouchListener);

		leftButton = v.findViewById(ViewIds.kp_btn_left);
		leftButton.setOnClickListener(this);
		leftButton.setOnTouchListener(keyTouchListener);

		rightButton = v.findViewById(ViewIds.kp_btn_right);
		rightButton.setOnClickListener(this);
		rightButton.setOnTouchListener(keyTouchListener);

		enterButton = v.findViewById(ViewIds.kp_btn_enter);
		enterButton.setOnClickListener(this);
		enterButton.setOnTouchListener(keyTouchListener);

		backButton = v.findViewById(ViewIds.kp_btn_back);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(keyTouchListener);

		forwardButton = v.findViewById(ViewIds.kp_btn_forward);
		forwardButton.setOnClickListener(this);
		forwardButton.setOnTouchListener(keyTouchListener);

		volumeUpButton = v.findViewById(ViewIds.kp_btn_volume_up);
		volumeUpButton.setOnClickListener(this);
		volumeUpButton.setOnTouchListener(keyTouchListener);

		volumeDownButton = v.findViewById(ViewIds.kp_btn_volume_down);
		volumeDownButton.setOnClickListener(this);
		volumeDownButton.setOnTouchListener(keyTouchListener);

		pageUpButton = v.findViewById(ViewIds.kp_btn_page_up);
		pageUpButton.setOnClickListener(this);
		pageUpButton.setOnTouchListener(keyTouchListener);

		pageDownButton = v.findViewById(ViewIds.kp_btn_page_down);
		pageDownButton.setOnClickListener(this);
		pageDownButton.setOnTouchListener(keyTouchListener);

		keyboardSwitch = v.findViewById(ViewIds.keypad_switch_keyboard);
		inputText = (MyInputText) v.findViewById(ViewIds.keypad_input_text);
		inputText.setFocusableInTouchMode(true);
		inputText.setOnMyInputTextLoggingListener(this);
		// It stays hidden until the keyboard switch is first clicked in onClick.
		inputText.setVisibility(View.INVISIBLE); // hide the inputText widget
		keyboardSwitch.setOnClickListener(this);
		keyboardSwitch.setLongClickable(true);
		keyboardSwitch.setOnLongClickListener(new InputMethodLongClickListener(this));

	}

	@Override
	public void onNodeStatusChange(Session session, SessionEvent newStatus, SessionEvent previousStatus,
			boolean nodeOnLine) {
		Log.v("tab", "onNodeStatusChange-MouseFragment:" + newStatus);
		// Only LOGOFF and LOCK act: a toast, then FinishActivityRunnable posted to run one second
		// later; every other status is ignored.
		switch (newStatus) {

		case LOGOFF:
		case LOCK:
			// When getActivity() returns null the toast is skipped, but the runnable is still posted.
			if (getActivity() != null) {
				Toast.makeText(getActivity(), StringResources.remote_control_log_out, Toast.LENGTH_SHORT).show();
			}
			mousePad.postDelayed(new FinishActivityRunnable(this), 1000L);
			break;
		default:
		}
	}

	@Override
	public void onTextCommitted(CharSequence text) {
		// Null text is ignored; otherwise the text is turned into codes by
		// KeyCodeUtils.toAsciiCodes and sent in one KEY_CHAR command.
		if (text != null) {
			Log.v("tab", "receiver char:" + text);
			String keyCode = KeyCodeUtils.toAsciiCodes(text);
			Log.v("tab", "sending:" + keyCode);
			try {
				sendEvent(KeyEventType.KEY_CHAR, keyCode);
			} catch (Exception e) {
				// ignore
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Toggles the keypad panel: the fade matching the new state starts with its listener
		// cleared, and visibility is then set directly, so the panel ends in the new state without
		// waiting for the animation.
		if (id == ViewIds.keypad_switch) // onOff keypad was hit.
		{
			int to = View.VISIBLE;
			if (keypadPanel.getVisibility() == View.VISIBLE) {
				to = View.INVISIBLE;
				fadeOutAnimation.setAnimationListener(null);
				keypadPanel.startAnimation(fadeOutAnimation);
			} else {
				fadeInAnimation.setAnimationListener(null);
				keypadPanel.startAnimation(fadeInAnimation);
			}
			keypadPanel.setVisibility(to);
			return;
		} else if (id == ViewIds.keypad_switch_keyboard) {
			// The input view is revealed only on the first click; every click then focuses it and
			// forces the soft keyboard open through the inherited inputMethodManager.
			if (inputText.getVisibility() == View.INVISIBLE) {
				inputText.setVisibility(View.VISIBLE);
				Log.v("tab", "set myInputText to visible");
			}
			inputText.requestFocus();
			Log.v("tab", "onKeyboard switch, imm status:" + inputText.getTag() + ",isActive:"
					+ inputMethodManager.isActive());
			inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
		} else {
			// Only the keypad buttons reach this branch, since they and the two switches are the
			// only views given this click listener.
			sendKeyCode(v);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("tab", "OnResume: MousePad");
		// Paired with release() in onPause(); the connect below is likewise paired with disconnect()
		// there.
		ScreenLock.getInstance().acquire();

		// A sensitive pad keeps sensitivity 20 with shorter delays of 500 and 1200; otherwise
		// sensitivity drops to 10 with delays of 1000 and 2000.
		boolean sensitivePad = Utils.isSensitiveMousePad(getActivity().getBaseContext());
		Log.v("tab", "sensitivePad:" + sensitivePad);
		if (sensitivePad) {
			sensitivity = 20;
			firstDelay = 500;
			secondDelay = 1200;
		} else {
			sensitivity = 10;
			firstDelay = 1000;
			secondDelay = 2000;
		}
		try {
			// A failed connect only logs and shows a toast; the screen lock stays held until
			// onPause, which still calls disconnect.
			OneIdApplication app = (OneIdApplication) getActivity().getApplication();
			CommandSender.getInstance().connect(app.getKeyStore());
		} catch (Exception ex) {
			Log.e("tab", ex.getMessage(), ex);
			Toast.makeText(getActivity(), "EXCEPTION ON HTTP CLIENT!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPause() {
		Log.v("tab", "mouseFragment paused");
		// Disconnects and releases before super.onPause(), reversing the order used in onResume().
		CommandSender.getInstance().disconnect();
		ScreenLock.getInstance().release();
		super.onPause();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_mouse;
	}
}
