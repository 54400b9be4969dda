/*
 * Worker thread that fetches a registration token for one node off the UI thread. It posts the
 * ResponseData back through InitResultRunnable, or one built from the thrown exception, so
 * onInitResult receives a result either way.
 */
package co.lorsavo.reg;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.data.Node;
import co.lorsavo.session.ResponseData;

class InitRegThread extends Thread {
	final NodeRegisterActivity activity;
	private Node node;

	InitRegThread(NodeRegisterActivity activity, Node node) {
		super();
		this.activity = activity;
		this.node = node;
	}

	@Override
	public void run() {
		if (this.node != null) {
			ResponseData result;

			try {
				// 初始化注册：
				result = ProtocolClient.getInstance().requestRegToken(this.node);
			} catch (Exception e) {
				result = new ResponseData(e);
			}

			activity.runOnUiThread(new InitResultRunnable(this, result));
		}
	}
}
