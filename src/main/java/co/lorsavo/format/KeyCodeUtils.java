/*
 * Converts Android key codes and text into numeric codes. Two static maps pair characters with
 * codes, one for unshifted keys and one for shifted keys.
 */
package co.lorsavo.format;

import android.util.Log;
import android.view.KeyEvent;

import java.util.HashMap;

public class KeyCodeUtils {

	private static HashMap SHIFTED_KEY_CODES = new HashMap(); // KeyCode
	private static HashMap KEY_CODES = new HashMap();

	static {

		KEY_CODES.put('+', 107);// +
		KEY_CODES.put(',', 188);
		KEY_CODES.put('-', 109); //  -
		KEY_CODES.put('.', 190);
		KEY_CODES.put('/', 111);
		KEY_CODES.put('\'', 222); // ' 39
		KEY_CODES.put('×', 106); // times symbol
		
		SHIFTED_KEY_CODES.put('!', 49); // !
		SHIFTED_KEY_CODES.put('@', 50); // @
		SHIFTED_KEY_CODES.put('#', 51); // #
		SHIFTED_KEY_CODES.put('$', 52); // $
		SHIFTED_KEY_CODES.put('%', 53); // %
		SHIFTED_KEY_CODES.put('^', 54); // ^
		SHIFTED_KEY_CODES.put('&', 55); // &
		SHIFTED_KEY_CODES.put('*', 56); // *
		SHIFTED_KEY_CODES.put('(', 57); // (
		SHIFTED_KEY_CODES.put(')', 48); // )
		
		SHIFTED_KEY_CODES.put('?', 111);
		SHIFTED_KEY_CODES.put('"', 222);

	}

	public KeyCodeUtils() {
	}

	public static int mapKeyCode(int keycode) {

		// Digits map onto ASCII 48–57. For example, KEYCODE_5 (12) gives 12 − 7 + 48 = 53, the
		// code for '5'.
		if (keycode >= KeyEvent.KEYCODE_0 && keycode <= KeyEvent.KEYCODE_9)//0-9
			return keycode - KeyEvent.KEYCODE_0 + 48;

		switch (keycode) {
		
		case KeyEvent.KEYCODE_DEL: // Backspace key
			return 8; // ASCII for backspace

		case KeyEvent.KEYCODE_FORWARD_DEL: // 正向删除键
		return 46;  // 正向删除是46，负向删除是8
		
		case KeyEvent.KEYCODE_ENTER: // Enter key
		return 13; // ASCII for carriage return

		// Any other key code is returned unchanged.
		default:
		return keycode;
		}
	}

	/**
	 * Returns null for null input and "" for empty text. Each char's numeric value is followed by
	 * ';', so "AB" becomes "65;66;".
	 */
	public static String toAsciiCodes(CharSequence text) {
		int i = 0;
		if (text == null) {
			return null;
		}

		// Four chars per input char is only an initial capacity; the builder grows for longer
		// codes.
		StringBuilder builder = new StringBuilder(text.length() * 4);
																					
		for (i = 0; i < text.length(); i++) {
			char c = text.charAt(i);

			Log.v("tab", "char:" + c + ",ASCII code" + (int) c);

			builder.append((int) c + ";");
		}
		return builder.toString();
	}
}
