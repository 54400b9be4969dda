package co.lorsavo.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.oneid.R;

/**
 * An activity which provides an auth method via textual passphrase.
 */
public class PincodeAuthActivity extends Activity implements View.OnClickListener {

	private EditText pinInput;

	/**
	 * Gets the input from the text field and checks its length; a valid input is hashed
	 * and returned as the result, an error is set as result code 0.
	 *
	 * @param v The view that submitted the PIN.
	 */
	private void submitPin(View v) {
		String pin = pinInput.getText().toString();

		// Accepted lengths are 5 to 20 characters inclusive, and the same limits are shown in the
		// error messages.
		if (pin.length() == 0 || pin.length() < 5) {
			Toast.makeText(PincodeAuthActivity.this, getString(R.string.pincode_length_error_short, 5),
					Toast.LENGTH_SHORT).show();
		} else if (pin.length() > 20) {
			Toast.makeText(PincodeAuthActivity.this, getString(R.string.pincode_length_error_long, 20),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			try {
				// The hashed PIN, not the PIN text, is returned as the key.
				intent.putExtra("co.lorsavo.data.DEV_KEY", ProtocolClient.getInstance().hashString(
						pin));
				setResult(RESULT_OK, intent);
			} catch (Exception e) {
				Log.e("PincodeAuth", e.getMessage(), e);
				// A hashing failure finishes with RESULT_CANCELED.
				setResult(RESULT_CANCELED);
			}
			// Any in-range PIN finishes the activity; out-of-range input keeps it open.
			finish();
		}
	}

	/**
	 * If the view is the authButton then submitPin.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnPincode) {
			submitPin(v);
		}
	}


	/**
	 * Sets up the layout, the input field and the submit button.
	 * @param savedInstanceState The state.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_pincode);

		pinInput = (EditText)findViewById(R.id.edtPincode);

		// Prepare 'submit' button listener
		findViewById(R.id.btnPincode).setOnClickListener(this);
	}

}
