/*
 * Worker that sends the filled request through ProtocolClient.register and then posts itself back
 * through RegisterResultRunnable. result starts as the request; on success it is replaced by what
 * register returns, and on an exception the error is set on the original request. clearError runs
 * first because the same request object is reused on each submit.
 */
package co.lorsavo.reg;

import android.util.Log;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.session.ResponseData;

class RegisterThread extends Thread {
	final NodeRegisterActivity activity;
	ResponseData result;

	RegisterThread(NodeRegisterActivity activity, ResponseData result) {
		super();
		this.activity = activity;

		this.result = result;
	}

	@Override
	public void run() {
		if (result != null) {
			result.clearError();
			try {
				// 发送用户信息，正式注册
				result = ProtocolClient.getInstance().register(result);
			} catch (Exception e) {
				Log.v("Registration", e.getMessage(), e);
				result.setError(e);
			}
			activity.runOnUiThread(new RegisterResultRunnable(this));
		}
	}
}
