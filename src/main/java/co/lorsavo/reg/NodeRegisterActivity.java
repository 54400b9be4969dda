/*
 * Drives registration of one node, chosen by the node_id extra, across the UI thread and worker
 * threads. onCreate finds the node and starts InitRegThread behind a cancellable progress dialog.
 * Its result returns through onInitResult, which on success keeps the returned ResponseData as the
 * shared request and opens the local auth wizard under request code 3. The wizard's reply fills
 * the auth mode, the device key and, for mode 1001, the gesture into that request. The user then
 * types or scans a token, submitToken starts RegisterThread, and onRegisterResult stores the
 * registration and returns RESULT_OK.
 */
package co.lorsavo.reg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.OneIdApplication;
import co.lorsavo.data.Node;
import co.lorsavo.data.NodeManager;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.ResponseData;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class NodeRegisterActivity extends Activity implements OnClickListener {
	private ProgressDialog progressDialog;
	/**
	 * Non-null only while the matching worker runs; onInitResult and onRegisterResult each clear
	 * their own, and RegCancelListener reads both to decide what to interrupt.
	 */
	InitRegThread initThread;
	RegisterThread registerThread;
	private NodeManager nodeManager;
	private String nodeId;
	private Node node;
	/**
	 * The ResponseData from the init call, later filled from the wizard reply and by submitToken,
	 * then handed to RegisterThread.
	 */
	private ResponseData request;
	/**
	 * Set to 1 when the wizard returns a valid mode and counted up on each failed registration.
	 */
	private int failCount;
	private EditText tokenInput;

	/**
	 * Needs showProgress to have created the dialog first; called by InitResultRunnable, by
	 * onRegisterResult and by RegCancelListener.
	 */
	final void dismissProgress() {
		progressDialog.dismiss();
	}

	/**
	 * v is never read, which is why the scan path can pass null. A token of 5 to 10 characters is
	 * accepted: "abcd" (4) is too short and "abcdefghijk" (11) too long, and after any rejection
	 * focus goes back to the field for editing.
	 */
	private void submitToken(View v) {
		String key = tokenInput.getText().toString();
		Log.v("Registration", "regPass entered");

		// client check
		if (key == null) {
			showToast(getString(StringResources.empty_input_regpass));
			tokenInput.requestFocus();
		} else if (key.length() < 5) {
			showToast(getString(StringResources.too_short_input_regpass));
			tokenInput.requestFocus();
		} else if (key.length() > 10) {
			showToast(getString(StringResources.too_long_input_regpass));
			tokenInput.requestFocus();
		} else {
			// start reg process
			request.setMessage(key);
			showProgress(getString(StringResources.wait_for_reg));
			// RegisterThread gets the shared request with the token as its message, which replaces
			// the node message copied in onInitResult; the dialog shown above stays up until
			// onRegisterResult dismisses it.
			registerThread = new RegisterThread(this, request);
			registerThread.start();
		}
	}

	private void showError(Exception err) {
		showToast(Utils.getExceptionMessage(this, err));
	}

	/**
	 * The dialog is indeterminate and cancelable, so backing out of it runs RegCancelListener,
	 * which stops the pending worker and closes the activity. Each call replaces progressDialog,
	 * so dismissProgress closes only the latest one.
	 */
	private void showProgress(final String statusMessage) {
		String title = getString(StringResources.node_register);
		progressDialog = ProgressDialog.show(this, title, statusMessage, true,
				true);
		progressDialog.setOnCancelListener(new RegCancelListener(this));

	}

	/**
	 * Runs on the UI thread after InitResultRunnable has dismissed the dialog. Any error ends the
	 * activity after a message: code 1103 gets a long toast centered on screen, and all other
	 * errors go through showError. On success the node's token and message are copied into the
	 * request before the wizard opens, so the later register call carries them.
	 */
	void onInitResult(ResponseData result) {
		this.request = result;
		// Clearing initThread tells RegCancelListener that the init stage is over.
		this.initThread = null;

		if (this.request == null) {
			Log.e("Registration", "no valid input parameters for initReq Task.");
			showToast("unknow error!");
			finish();
		} else {
			Exception ev = result.getError();
			if (ev != null) // has error
			{
				Log.e("Registration", result.getError().getMessage());

				if (ev instanceof ErrorCodeException) {
					switch (((ErrorCodeException) ev).getCode()) {
					case 1103: {
						Toast t = Toast.makeText(
								this,
								getString(StringResources.reg_warning_desktop_not_login),
								Toast.LENGTH_LONG);
						t.setGravity(Gravity.CENTER, 0, 0);
						t.show();
						break;
					}
					default:
						showError(ev);
					}
				} else {
					showError(ev);
				}
				finish(); // close this window
			} else {

				this.request.setToken(this.node.getToken());
				this.request.setMessage(this.node.getMessage());
				// go to the local auth wizard
				Intent intent = new Intent(this,
						RegLocalAuthWizardActivity.class);
				// Request code 3 is matched in onActivityResult, which reads the wizard's mode and
				// keys.
				startActivityForResult(intent, 3);
			}
		}
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes the registration into the row whose nodeid matches. Only mode 1001 stores the gesture
	 * as extradata.
	 */
	private void saveRegistration(final ResponseData result) {
		Log.d("Registration", "Node saveRegistration called.");
		
		// Only the row whose nodeid equals this activity's nodeId is updated, marked registered=1
		// with the returned id, token and auth mode; syncNodes runs only after that write.
		ContentValues values = new ContentValues();
		values.put("regid", result.getRegId());
		values.put("regtoken", result.getRegToken());
		values.put("registered", Integer.valueOf(1));
		values.put("authmode", Integer.valueOf(result.getAuthMode()));
		if (result.getAuthMode() == 1001) {
			values.put("extradata", result.getGesture());
		}
		
		nodeManager.getDatabase().update(null, values, "nodeid=?",
				new String[] { nodeId });
		
		nodeManager.syncNodes();
	}

	/**
	 * Posted by RegisterResultRunnable on the UI thread. result is either the request that was
	 * sent, with its error set, when register threw, or whatever register returned; a null
	 * getError() is taken as success.
	 */
	protected void onRegisterResult(final ResponseData result) {
		Log.v("Registration", "reg finished, result");
		dismissProgress();
		registerThread = null;

		if (result.getError() != null) // has error
		{
			Log.e("Registration", result.getError().getMessage());

			failCount++;
			// forces the failure branch, so no retry is offered
			failCount = 4;
			if (failCount > 3)
			{
				showToast(getString(StringResources.invalid_input_regpass));
				finish();
			} else {
				showToast(getString(StringResources.invalid_input_regpass_retry));
				tokenInput.setText("");
				tokenInput.requestFocus();
			}
		} else { // reg success
			saveRegistration(result);

			// The caller receives instruction 100, the node id and the device key; the key is read
			// from request, the object filled in onActivityResult, not from result.
			Intent returnIntent = new Intent();
			returnIntent.putExtra("com.lorsavo.intent.action.return.instruction",
					100);
			returnIntent.putExtra("co.lorsavo.data.NODE_AUTH_KEY", request.getDeviceKey());
			returnIntent.putExtra("co.lorsavo.data.node_id", nodeId);
			setResult(Activity.RESULT_OK, returnIntent);

			finish();
		}
	}

	/**
	 * Two kinds of reply arrive here. IntentIntegrator.parseActivityResult gives a result only for
	 * the scan launched in onClick; the scanned text is put in the field and submitted exactly
	 * like a typed token, so the same 5 to 10 length check applies. Request code 3 is the wizard's
	 * reply.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode,
				intent);

		if (scanResult != null) // handle scan result
		{
			String regPwd = scanResult.getContents();

			Log.v("Registration", "scan result received");
			tokenInput.setText(regPwd);

			// start registration
			submitToken(null);

		} else {
			switch (requestCode) {
			case 3:
				if (resultCode == RESULT_OK) {
					// A missing WIZARD_MODE extra reads as -1 and is rejected. A valid reply
					// stores the mode and device key on the request, plus the gesture bytes for
					// 1001, and resets failCount to 1; the user then enters or scans the token.
					// Any result other than RESULT_OK closes registration.
					int authMode = intent.getIntExtra(
							"co.lorsavo.data.WIZARD_MODE", -1);
					if (authMode != -1) {
						failCount = 1;
						this.request.setAuthMode(authMode); 
						this.request.setDeviceKey(intent
								.getByteArrayExtra("co.lorsavo.data.DEV_KEY"));
						if (authMode == 1001){
							// set gesture data
							this.request.setGesture(intent
									.getByteArrayExtra("co.lorsavo.data.GESTURE"));
						}
					} else {
						showToast("Auth mode invalid!");
						finish();
					}
				} else {
					finish();
				}

				break;
			default:
				super.onActivityResult(requestCode, resultCode, intent);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The QR button starts an external barcode scan whose result comes back through
		// onActivityResult; the other button submits the typed token.
		if (v.getId() == ViewIds.btnNodeTokenQR) {
			new IntentIntegrator(this).initiateScan();
		} else if (v.getId() == ViewIds.btnNodeToken) {
			submitToken(v);
		}
	}

	/**
	 * Each failure before the worker starts (no node_id extra, no node manager, or an unknown
	 * node) finishes the activity without setting a result.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_node_register);

		Intent intent = getIntent();
		nodeId = intent.getStringExtra("co.lorsavo.data.node_id");
		if (nodeId == null) {
			Log.e("Registration", "nodeId is NULL!");
			finish();
		} else {
			try {
				nodeManager = ((OneIdApplication) getApplication())
						.getNodeManager();
			} catch (Exception e) {
				Log.e("Registration", e.getMessage(), e);
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT)
						.show();
				finish();
				return;
			}

			node = nodeManager.findNode(nodeId);
			if (node == null) {
				Log.e("Registration", "node not exist in NodeManager!");
				finish();
			} else {
				tokenInput = (EditText) findViewById(ViewIds.edtNodeToken);
				tokenInput.setText("");

				findViewById(ViewIds.btnNodeTokenQR).setOnClickListener(this);
				findViewById(ViewIds.btnNodeToken).setOnClickListener(this);

				// request stays null until onInitResult stores the init reply.
				request = null;
				showProgress(getString(StringResources.wait_for_init_reg));
				initThread = new InitRegThread(this, node);
				initThread.start();
				Log.v("Registration", "onCreate of Registration");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
