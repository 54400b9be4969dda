package co.lorsavo;

import android.content.Context;

import co.lorsavo.oneid.MiscResourceIds;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * The application's key store (the PKCS12 raw resource lorsavo, holding the nodes' certificate) and
 * the HTTPS clients that trust it. OneIdApplication.getKeyStore builds it; the clients made here are
 * shut down together when the application releases the factory (AppShutdownRunnable).
 */
public class HttpClientFactory {
	/**
	 * Password of raw/lorsavo; the stand-in node opens the same store with it.
	 */
	public static final String PASSWORD = "lorsavo1";

	/**
	 * The application context of the last factory built. ProtocolClient reaches the current key
	 * store and the node manager through it.
	 */
	private static Context appContext;

	private final SSLSocketFactory socketFactory;
	private final List<SslHttpClient> clients = new ArrayList<SslHttpClient>();

	public HttpClientFactory(Context context) throws IOException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException {
		KeyStore store = KeyStore.getInstance("PKCS12");
		InputStream in = context.getResources().openRawResource(MiscResourceIds.lorsavo);
		try {
			store.load(in, PASSWORD.toCharArray());
		} finally {
			in.close();
		}
		try {
			socketFactory = new SSLSocketFactory(store);
		} catch (GeneralSecurityException e) {
			throw new KeyStoreException(e);
		}
		// Nodes are reached by their LAN address; trust comes from the pinned certificate alone.
		socketFactory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
		appContext = context;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public synchronized SslHttpClient createClient(boolean threadSafe, int timeoutMs) {
		SslHttpClient client = new SslHttpClient(socketFactory, threadSafe, timeoutMs);
		clients.add(client);
		return client;
	}

	synchronized void shutdown() {
		for (SslHttpClient client : clients) {
			client.getConnectionManager().shutdown();
		}
		clients.clear();
	}
}
