package co.lorsavo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * An input field that keeps no text: text the keyboard commits and the keys it sends go to the
 * listener instead. The back key still reaches the field.
 */
public class MyInputText extends EditText {

	public interface OnMyInputTextLoggingListener {
		void onTextCommitted(CharSequence text);

		void onKeyEvent(KeyEvent event);
	}

	private OnMyInputTextLoggingListener listener;

	public MyInputText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMyInputTextLoggingListener(OnMyInputTextLoggingListener listener) {
		this.listener = listener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
			@Override
			public boolean commitText(CharSequence text, int newCursorPosition) {
				if (listener == null)
					return super.commitText(text, newCursorPosition);
				listener.onTextCommitted(text);
				return true;
			}
		};
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (listener == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			return super.dispatchKeyEvent(event);
		listener.onKeyEvent(event);
		return true;
	}
}
