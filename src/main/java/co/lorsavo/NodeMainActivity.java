/*
 * Lists the nodes of the current network and drives the steps from a row's context menu to a
 * running session. The node manager pushes its list through setNodes and notifyNodesChanged, and
 * the shown list filtered from it backs both the adapter and the menus. Choosing a command stores
 * it in pendingAction and starts login, after which the Authenticator calls back through the
 * AuthCallback methods and key screens answer in onActivityResult. openSessionActivity finally
 * runs the stored action, and saved keys are kept encrypted in the "SC" preferences.
 */
package co.lorsavo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.layout.RemoteCommand;

import co.lorsavo.auth.AuthCallback;
import co.lorsavo.auth.Authenticator;
import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.data.Node;
import co.lorsavo.data.NodeListener;
import co.lorsavo.data.NodeManager;
import co.lorsavo.format.GoogleAnalyticsUtils;
import co.lorsavo.format.Utils;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.MenuIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.reg.NodeRegisterActivity;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the nodes of the current network, and the way into registration, login and
 * the session screen of a node.
 */
public class NodeMainActivity extends FragmentActivity implements NodeListener, AuthCallback {

	/**
	 * Application-context Wi-Fi service, checked in onCreate to offer turning Wi-Fi on.
	 */
	WifiManager wifiManager;

	/**
	 * Taken from the application in onCreate; AddNodeDialog saves nodes through it.
	 */
	NodeManager nodeManager;

	private NetworkChangeReceiver networkReceiver;

	/**
	 * The manager's live list, and the part of it the list view shows.
	 */
	private List nodes;
	/**
	 * Rebuilt by notifyNodesChanged; row positions from the adapter and the context menu index
	 * into this list, not into nodes.
	 */
	private final ArrayList shown = new ArrayList();

	private NodeAdapter adapter;
	private TextView emptyView;
	private ProgressDialog progressDialog;

	/**
	 * State of the login under way: its authenticator, the node's auth mode and gesture, whether
	 * the key came from the saved credentials, and the menu item that started it.
	 */
	private Authenticator authenticator;
	private int authMode;
	private byte[] gesture;
	private boolean keySaved;
	/**
	 * Read by openSessionActivity once the session is ready; node_login and menu_details map to no
	 * queued command.
	 */
	private int pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_home);
		wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		// A failure is only logged, and the screen is still built.
		try {
			nodeManager = ((OneIdApplication) getApplication()).getNodeManager();
			// The protocol's HTTPS client takes its trusted key from the application's key store.
			((OneIdApplication) getApplication()).getKeyStore();
		} catch (Exception e) {
			Log.e("oneID", e.getMessage(), e);
		}

		ListView list = (ListView) findViewById(ViewIds.list_node);
		emptyView = (TextView) findViewById(ViewIds.list_node_empty);
		list.setEmptyView(emptyView);
		adapter = new NodeAdapter();
		list.setAdapter(adapter);
		registerForContextMenu(list);
		findViewById(ViewIds.btn_title_add).setOnClickListener(new AddNodeClickListener(this));
		findViewById(ViewIds.btn_title_share).setOnClickListener(new ShareClickListener(this));
		findViewById(ViewIds.title_logo).setOnClickListener(new AboutClickListener(this));

		Utils.loadVersionInfo(this);
		Utils.showWelcomeDialog(this);
		GoogleAnalyticsUtils.getInstance(this).trackPageView("/home");
		if (!wifiManager.isWifiEnabled()) {
			new AlertDialog.Builder(this).setMessage(StringResources.ask_user_to_enable_wifi)
					.setPositiveButton(android.R.string.ok, new WifiEnableListener(this))
					.setNegativeButton(android.R.string.cancel, new NoOpDialogListener(this)).show();
		}
		networkReceiver = new NetworkChangeReceiver(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with pause in onPause.
		nodeManager.resume();
	}

	@Override
	protected void onPause() {
		nodeManager.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The receiver registered in onCreate is removed, and the release work starts on its own
		// thread, so onDestroy does not wait for it.
		unregisterReceiver(networkReceiver);
		new Thread(new NodeReleaseTask(this)).start();
		super.onDestroy();
	}

	void initNodeManager(String networkId, String networkName) {
		// Passes this activity along with the network's id and name.
		nodeManager.init(this, networkId, networkName);
	}

	public void openAddNode(View view) {
		new AddNodeDialog(this).show();
	}

	/**
	 * Overridden by editions that sell an upgrade.
	 */
	protected void startUpgrade() {
	}

	@Override
	public void setNodes(List nodes) {
		this.nodes = nodes;
	}

	@Override
	public boolean isNodesChanged(List nodes) {
		// Compares identity: handing back the same list object counts as unchanged even if its
		// contents changed.
		return this.nodes != nodes;
	}

	/**
	 * Offline nodes are left out when the preference says so.
	 */
	@Override
	public void notifyNodesChanged() {
		// Example: three nodes with one offline and the offline preference off leave two rows; the
		// nodes list must have been set first.
		shown.clear();
		for (Object node : nodes) {
			if (((Node) node).isOnline() || Utils.isDisplayOffline(this))
				shown.add(node);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onTimeout() {
		// The empty view keeps the hint after the toast disappears.
		emptyView.setText(StringResources.ask_user_to_use_manual_add);
		Toast.makeText(this, StringResources.ask_user_to_use_manual_add, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.options_menu, menu);
		// Free editions also get the upgrade items.
		if (OneIdApplication.isFreeEdition(this))
			getMenuInflater().inflate(MenuIds.upgrade, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case ViewIds.menu_add_node:
			// openAddNode ignores its view, so null is fine here.
			openAddNode(null);
			return true;
		case ViewIds.menu_share_app:
			Utils.shareApp(this);
			return true;
		case ViewIds.menu_preferences:
			Utils.openPreferences(this);
			return true;
		case ViewIds.menu_feedback:
			Utils.sendFeedbackEmail(this);
			return true;
		case ViewIds.menu_tutorial:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OneIdApplication.getTutorialUrl(this))));
			return true;
		case ViewIds.menu_exit:
			// The session is cleared before the activity finishes.
			Utils.clearSession(this);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Registration needs an online node that is not registered; the commands an online
	 * registered one. A manual node counts as online, since it may never announce itself.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		Node node = (Node) shown.get(((AdapterContextMenuInfo) menuInfo).position);
		// Example: an offline manual node that is not registered still gets the registration
		// group.
		boolean online = node.isOnline() || node.isManual();
		getMenuInflater().inflate(MenuIds.main_menu, menu);
		menu.setHeaderTitle(node.getName());
		menu.setGroupVisible(ViewIds.menu_group_online_not_registered_commands, online && !node.isRegistered());
		menu.setGroupVisible(ViewIds.menu_group_online_registered_commands, online && node.isRegistered());
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Node node = (Node) shown.get(((AdapterContextMenuInfo) item.getMenuInfo()).position);
		switch (item.getItemId()) {
		case ViewIds.node_register:
			// An announced node has no row yet; the registration is saved in it.
			nodeManager.persistNode(node.getNodeId());
			Intent intent = new Intent(this, NodeRegisterActivity.class);
			intent.putExtra("co.lorsavo.data.node_id", node.getNodeId());
			// Request code 4 is answered in onActivityResult, which may log in straight away.
			startActivityForResult(intent, 4);
			return true;
		case ViewIds.node_remove:
			new AlertDialog.Builder(this).setTitle(StringResources.node_remove_warning)
					.setMessage(getString(StringResources.node_remove_warning_confirmation, node.getName()))
					.setPositiveButton(android.R.string.ok, new NodeRemoveListener(this, node))
					.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this)).show();
			return true;
		case ViewIds.node_login:
		case ViewIds.node_lock:
		case ViewIds.node_logout:
		case ViewIds.node_unlock:
		case ViewIds.node_restart:
		case ViewIds.node_shutdown:
		case ViewIds.node_unregister:
		case ViewIds.menu_details:
			// The action itself waits until the session is ready, and login first looks up the
			// node's auth mode and key.
			pendingAction = item.getItemId();
			login(node.getNodeId(), null);
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	/**
	 * Maps menu ids to node commands; login, details and any other id give null, meaning nothing
	 * is queued.
	 */
	private static RemoteCommand commandOf(int itemId) {
		switch (itemId) {
		case ViewIds.node_lock:
			return RemoteCommand.LOCK;
		case ViewIds.node_logout:
			return RemoteCommand.LOGOUT;
		case ViewIds.node_unlock:
			return RemoteCommand.UNLOCK;
		case ViewIds.node_restart:
			return RemoteCommand.RESTART;
		case ViewIds.node_shutdown:
			return RemoteCommand.SHUTDOWN;
		case ViewIds.node_unregister:
			return RemoteCommand.UNREGISTER;
		default:
			return null;
		}
	}

	/**
	 * Starts the login of a registered node with the given key, else its saved one, else the
	 * auth screen of its mode.
	 */
	private void login(String nodeId, byte[] key) {
		Cursor c = nodeManager.getDatabase().queryNodes(null, new String[] { "authmode", "extradata" },
				"nodeid=? AND network_id=?", new String[] { nodeId, nodeManager.getNetworkId() }, null);
		try {
			// If the node has no row in this network, authMode and gesture keep the values of the
			// previous login.
			if (c.moveToFirst()) {
				authMode = c.getInt(0);
				gesture = c.getBlob(1);
			}
		} finally {
			c.close();
		}
		// With re-authentication on, neither a saved key nor a running node session is reused.
		boolean reAuth = Utils.isReAuthEnabled(this);
		byte[] saved = reAuth ? null : loadCredential(nodeId);
		// keySaved reflects only the stored key: when registration passes a fresh key and none is
		// stored, it is false, so the user may be offered to save that key.
		keySaved = saved != null;
		Authenticator.authenticate(nodeId, this, key != null ? key : saved, authMode, reAuth);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed screens are ignored; codes 1 and 2 hand a key to the authenticator
		// stored by onRetryRequested.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case 1:
			authenticator.verifyKey(intent.getByteArrayExtra("co.lorsavo.data.DEV_KEY"));
			break;
		case 2:
			// The first phrase the recogniser heard makes the key, as in the wizard.
			ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Stays empty when no phrase came back or hashing fails, and is passed on all the
			// same.
			byte[] key = new byte[0];
			try {
				if (matches != null && !matches.isEmpty())
					key = ProtocolClient.getInstance().sha1(Utils.toAsciiBytes(matches.get(0)));
			} catch (Exception e) {
				Log.e("oneID", e.getMessage(), e);
			}
			authenticator.verifyKey(key);
			break;
		case 4:
			// Instruction 100: log in at once with the key just registered.
			if (intent.getIntExtra("com.lorsavo.intent.action.return.instruction", 0) == 100) {
				// Set to node_login so that openSessionActivity queues no command.
				pendingAction = ViewIds.node_login;
				login(intent.getStringExtra("co.lorsavo.data.node_id"),
						intent.getByteArrayExtra("co.lorsavo.data.NODE_AUTH_KEY"));
			}
			break;
		}
	}

	void showProgress(int messageId) {
		// Only one progress dialog is kept; it is indeterminate and cannot be cancelled by the
		// user.
		dismissProgress();
		progressDialog = ProgressDialog.show(this, getString(StringResources.node_auth),
				getString(messageId), true, false);
	}

	void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
		// Nulled so that a second dismiss does nothing.
		progressDialog = null;
	}

	void showError(Exception error) {
		dismissProgress();
		Toast.makeText(this, Utils.getExceptionMessage(this, error), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCredentialFetched(String nodeId, Session credential) {
	}

	@Override
	public void onCredentialLoaded(Session credential) {
		// Each stage of the login replaces the progress message: loaded credentials here, then
		// verified ones.
		showProgress(StringResources.wait_for_init_auth);
	}

	@Override
	public void onSessionError(Session credential, Exception error) {
		showError(error);
	}

	@Override
	public void onRetryRequested(Authenticator authenticator, Session credential, int retryCount) {
		dismissProgress();
		// Kept for onActivityResult, which hands the entered key to it.
		this.authenticator = authenticator;
		// The first prompt comes without the error toast, and each later one shows it.
		if (retryCount > 0)
			Toast.makeText(this, StringResources.auth_error, Toast.LENGTH_SHORT).show();
		Utils.startAuthActivity(this, authMode, gesture);
	}

	@Override
	public void onCredentialVerified(Session credential) {
		showProgress(StringResources.wait_for_auth);
	}

	/**
	 * A key the user just entered may be saved, while the preference asks for it.
	 */
	@Override
	public void onSessionResult(Session credential, boolean fromServer) {
		dismissProgress();
		// Example: fromServer true, no stored key and the preference at its default true show the
		// save dialog instead of opening the session screen.
		if (fromServer && !keySaved && PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("ask_for_save_credential", true)) {
			SaveCredentialDialog dialog = new SaveCredentialDialog();
			dialog.init(this, credential);
			dialog.show(getSupportFragmentManager(), "save_credential");
		} else {
			openSessionActivity(credential);
		}
	}

	@Override
	public void onCredentialError(Session credential, Exception error) {
		showError(error);
	}

	@Override
	public void onAuthFinished(boolean success) {
		dismissProgress();
		// A failed finish is reported as the retry limit having been reached.
		if (!success)
			Toast.makeText(this, StringResources.authcode_max_retry_count, Toast.LENGTH_LONG).show();
	}

	/**
	 * The saved key is encrypted with a key made from the device id.
	 */
	void saveCredential(Session credential) {
		String id = nodeManager.getDeviceInfo().getDeviceId();
		// The device id goes in both as chars and as ASCII bytes. The entry is keyed by the
		// session title while loadCredential looks up by node id, so it is found only when the two
		// match.
		try {
			byte[] data = Utils.encryptAes(id.toCharArray(), Utils.toAsciiBytes(id), credential.getKey());
			getSharedPreferences("SC", MODE_PRIVATE).edit().putString(credential.getTitle() + "_saved_credential",
					Base64.encodeToString(data, Base64.NO_WRAP)).commit();
		} catch (Exception e) {
			// A failure is only logged, and nothing is stored.
			Log.e("oneID", e.getMessage(), e);
		}
	}

	private byte[] loadCredential(String nodeId) {
		String data = getSharedPreferences("SC", MODE_PRIVATE).getString(nodeId + "_saved_credential", null);
		String id = nodeManager.getDeviceInfo().getDeviceId();
		try {
			// Null when nothing is stored, or when decoding or decryption fails.
			return data == null ? null
					: Utils.decryptAes(id.toCharArray(), Utils.toAsciiBytes(id), Base64.decode(data, Base64.NO_WRAP));
		} catch (Exception e) {
			Log.e("oneID", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Makes the session active and finishes what the menu asked for: the details screen, or the
	 * session screen, with the node command queued for it.
	 */
	void openSessionActivity(Session credential) {
		SessionManager.getInstance().setActiveSession(credential);
		// Details run on a new thread behind a progress dialog and open no session screen.
		if (pendingAction == ViewIds.menu_details) {
			showProgress(StringResources.wait_for_cmd);
			new Thread(new NodeDetailTask(this, credential)).start();
			return;
		}
		RemoteCommand command = commandOf(pendingAction);
		// Queued on this session's connection before the session screen starts.
		if (command != null)
			credential.getConnection().enqueueCommand(command);
		Intent intent = new Intent("co.lorsavo.oneid.session");
		// Limits the intent to this application's own package.
		intent.setPackage(getPackageName());
		startActivity(intent);
	}

	/**
	 * Rows: name, host and OS, online state, registered and manual marks.
	 */
	private class NodeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return shown.size();
		}

		@Override
		public Object getItem(int position) {
			return shown.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they shift whenever the filter changes.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses a recycled row when the list passes one.
			if (view == null)
				view = getLayoutInflater().inflate(LayoutIds.list_item_node, parent, false);
			// The state line follows isOnline alone, so a manual node can read offline here while
			// its menu treats it as online.
			Node node = (Node) shown.get(position);
			((TextView) view.findViewById(ViewIds.node_title)).setText(node.getName());
			((TextView) view.findViewById(ViewIds.node_subtitle)).setText(getString(StringResources.node_subtitle,
					node.getHost(), node.getOsType(), node.getOsVersion()));
			((TextView) view.findViewById(ViewIds.node_state)).setText(node.isOnline()
					? StringResources.node_available : StringResources.node_offline);
			((TextView) view.findViewById(ViewIds.node_desc)).setText(node.isRegistered()
					? getString(StringResources.node_registered) : "");
			view.findViewById(ViewIds.node_state_manual).setVisibility(node.isManual() ? View.VISIBLE : View.GONE);
			return view;
		}
	}
}
