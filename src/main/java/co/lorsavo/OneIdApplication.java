package co.lorsavo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import co.lorsavo.data.NodeManager;
import co.lorsavo.format.ModuleRegistry;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * The specialized Application defined in AndroidManifest.xml.
 * Holds the NodeManager and the key store of the application.
 */
public class OneIdApplication extends Application {

	private NodeManager nodeManager = null;

	HttpClientFactory keyStore = null;

	/**
	 * Set by releaseKeyStore and cleared when getKeyStore builds a new factory.
	 */
	private boolean keyStoreStale = false;

	/**
	 * Filled in onCreate; stays null if fetching the device id fails.
	 */
	public static String deviceId = null;

	/**
	 * Static state, read and written only through the synchronized class-level accessors.
	 */
	private static boolean active = false;

	public static synchronized boolean isActive() {
		return active;
	}

	public static synchronized void activate() {
		active = true;
	}

	public static synchronized void deactivate() {
		active = false;
	}

	/**
	 * Creates the node manager as a side effect, which opens its database.
	 */
	private static String fetchDeviceId(OneIdApplication app) throws IllegalAccessException, InstantiationException {
		return app.getNodeManager().getDeviceInfo().getDeviceId();
	}

	/**
	 * Returns the current "flavor" of the application.
	 *
	 * @param context The context.
	 * @return An integer representing the flavor of the application.
	 */
	public static int getEdition(Context context) {
		// Known package names map to editions 1 to 7; any other name, or null, gives 0.
		String id = context.getPackageName();
		if (id != null) {
			if (id.equals("co.lorsavo.oneid.premium")) {
				return 1;
			} else if (id.equals("co.lorsavo.oneid.personal")) {
				return 2;
			} else if (id.equals("co.lorsavo.oneid.amazon")) {
				return 3;
			} else if (id.equals("co.lorsavo.oneid.amazon.free")) {
				return 4;
			} else if (id.equals("co.lorsavo.oneid.full")) {
				return 5;
			} else if (id.equals("au.com.oneid.livescreen.standard")) {
				return 6;
			} else if (id.equals("au.com.oneid.livescreen.pro")) {
				return 7;
			}
		}
		return 0;
	}

	/**
	 * Is the edition limited?
	 *
	 * @param context Context
	 * @return boolean - whether the current edition is limited or not.
	 */
	public static boolean isLimitedEdition(Context context) {
		// Limited editions are 2, 4 and 6; the free editions (2, 4) are a subset of these.
		switch (getEdition(context)) {
			case 2:
			case 4:
			case 6:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Is the edition the free version?
	 *
	 * @param context Context
	 * @return boolean - whether the current edition is free or not.
	 */
	public static boolean isFreeEdition(Context context) {
		switch (getEdition(context)) {
			case 2:
			case 4:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Is the edition an Amazon edition?
	 *
	 * @param context Context
	 * @return boolean - whether the current edition is Amazon.
	 */
	public static boolean isAmazonEdition(Context context) {
		int edition = getEdition(context);
		return edition == 4 || edition == 3;

	}

	/**
	 * Tests for a Livescreen edition
	 *
	 * @param context Context
	 * @return boolean - whether the current edition is Livescreen
	 */
	public static boolean isLivescreenEdition(Context context) {
		int edition = getEdition(context);
		return edition == 6 || edition == 7;
	}

	/**
	 * Same result as isLivescreenEdition.
	 */
	public static boolean isLivescreen(Context context) {
		return isLivescreenEdition(context);
	}

	/**
	 * Is the edition the full edition?
	 *
	 * @param context Context
	 * @return boolean - whether the current edition is the full edition
	 */
	public static boolean isFullEdition(Context context) {
		int edition = getEdition(context);
		return edition == 5;
	}

	/**
	 * Gets the tutorialUrl based on the current edition of the application.
	 *
	 * @param context Context
	 * @return URL of the tutorialUrl
	 */
	public static String getTutorialUrl(Context context) {
		// Editions 6 and 7 get the partner page; every other edition, including 0, gets the
		// default.
		switch (getEdition(context)) {
			case 6:
			case 7:
				return "http://www.vendor.example/app/mobile_tutorial_partner.html";
			default:
				return "http://www.vendor.example/app/mobile_tutorial.html";
		}
	}

	/**
	 * Gets the eulaUrl based on the current edition of the application.
	 *
	 * @param context Context
	 * @return URL of the eulaUrl
	 */
	public static String getEulaUrl(Context context) {
		switch (getEdition(context)) {
			case 6:
			case 7:
				return "http://www.vendor.example/app/mobile_eula_partner.html";
			default:
				return "http://www.vendor.example/app/mobile_eula.html";
		}
	}

	/**
	 * Gets the privacyUrl based on the current edition of the application.
	 *
	 * @param context Context
	 * @return URL of the privacyUrl
	 */
	public static String getPrivacyUrl(Context context) {
		switch (getEdition(context)) {
			case 6:
			case 7:
				return "http://www.vendor.example/app/mobile_privacy_partner.html";
			default:
				return "http://www.vendor.example/app/mobile_privacy.html";
		}
	}

	/**
	 * Returns the nodeManager singleton or creates it.
	 * @return A concrete implementation of NodeManager.
	 * @throws IllegalAccessException If the NodeManager class cannot be instantiated.
	 * @throws InstantiationException If the NodeManager class cannot be instantiated.
	 */
	public NodeManager getNodeManager() throws IllegalAccessException, InstantiationException {
		Log.d("OneIdApp", "getNodeManager called.");
		// Created on the first call and then cached; nothing in this class resets it.
		if (nodeManager == null) {
			// A subclass must have an accessible no-argument constructor, or newInstance throws
			// the declared exceptions.
			Class<? extends NodeManager> cls = getNodeManagerClass();
			if (cls == null) {
				nodeManager = new NodeManager();
			} else {
				nodeManager = cls.newInstance();
			}

			// Opened with the application context, so the manager holds no reference to an
			// activity.
			nodeManager.openDatabase(this.getApplicationContext());
			Log.d("OneIdApp", "new Instance of NodeManager Created");
		}
		return nodeManager;
	}

	/**
	 * The node manager is the application's data store.
	 */
	public NodeManager getDataStore() throws IllegalAccessException, InstantiationException {
		return getNodeManager();
	}

	/**
	 * No edition ships its own title background.
	 */
	public static boolean hasCustomTitleBackground(Context context) {
		return false;
	}

	/**
	 * Returns the KeyStore as an HttpClientFactory, creating a new one when there is none
	 * or the current one is flagged as stale.
	 *
	 * @return An HttpClientFactory (possibly a new one)
	 * @throws KeyStoreException If the key store cannot be loaded
	 * @throws java.security.NoSuchAlgorithmException If the key store cannot be loaded
	 * @throws java.security.cert.CertificateException If the key store cannot be loaded
	 * @throws IOException If the key store cannot be loaded
	 */
	public HttpClientFactory getKeyStore() throws  IOException,  KeyStoreException,  NoSuchAlgorithmException,  CertificateException{
		// A stale factory is replaced here, on the next request, not at release time.
		if (keyStore == null || keyStoreStale) {
			keyStore = new HttpClientFactory(this.getApplicationContext());
			keyStoreStale = false;
		}
		return keyStore;
	}

	/**
	 * Releases the keystore and flags it as stale - it must be refetched to be accessed.
	 */
	public void releaseKeyStore() {
		// Does nothing when no factory was ever created.
		if (keyStore != null) {
			// Shutdown work runs on its own thread, while the stale flag is set immediately so the
			// next getKeyStore rebuilds.
			new Thread(new AppShutdownRunnable(this)).start();
			keyStoreStale = true;
		}
	}

	/**
	 * Subclasses may return a NodeManager subclass to instantiate; null means the
	 * default NodeManager is used.
	 *
	 * @return Class literal of a NodeManager-extending class, or null.
	 */
	protected Class<? extends NodeManager> getNodeManagerClass() {
		// Null makes getNodeManager build the base NodeManager.
		return null;
	}

	/**
	 * Loads the device id and sets the activation state for the current edition.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		ModuleRegistry.getInstance().initialize(null);
		// A failure is only logged, so startup continues with deviceId null.
		try {
			deviceId = fetchDeviceId(this);
		} catch (Exception e) {
			Log.e("OneIdApp", "FATAL ERROR, DEVICEID GEN FAILED " + e.getMessage(), e);
		}
		// Amazon, free and full editions start activated
		if (OneIdApplication.isAmazonEdition(getBaseContext()) || OneIdApplication.isFreeEdition(getBaseContext()) || OneIdApplication.isFullEdition(getBaseContext())) {
			// That covers editions 2 to 5; edition 1, 6, 7 and unknown (0) start deactivated.
			OneIdApplication.activate();
		} else {
			OneIdApplication.deactivate();
		}
		Log.d("OneIdApp", "DEVICE_ID LOADED: " + deviceId);
	}
}
