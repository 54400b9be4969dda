/*
 * A long press opens the system input method picker and returns true to consume the press.
 */
package co.lorsavo.ui;

import android.view.View;

class InputMethodLongClickListener implements View.OnLongClickListener {

	final MouseFragment fragment;
	
	InputMethodLongClickListener(MouseFragment fragment) {
		this.fragment = fragment;
	}
	
	public boolean onLongClick(View v) {
		fragment.inputMethodManager.showInputMethodPicker();
		return true;
	}

}
