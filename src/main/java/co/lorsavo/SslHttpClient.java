package co.lorsavo;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * An HttpClient that speaks HTTPS only, through a socket factory that trusts the app's key store.
 * Made by HttpClientFactory; getConnectionManager().shutdown() closes it.
 */
public class SslHttpClient extends DefaultHttpClient {

	/**
	 * threadSafe picks a pooled connection manager that several threads may share; timeoutMs is
	 * both the connect and the read timeout.
	 */
	SslHttpClient(SSLSocketFactory socketFactory, boolean threadSafe, int timeoutMs) {
		super(threadSafe ? new PoolingClientConnectionManager(registry(socketFactory))
				: new BasicClientConnectionManager(registry(socketFactory)), timeouts(timeoutMs));
	}

	private static SchemeRegistry registry(SSLSocketFactory socketFactory) {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("https", 443, socketFactory));
		return registry;
	}

	private static HttpParams timeouts(int timeoutMs) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeoutMs);
		HttpConnectionParams.setSoTimeout(params, timeoutMs);
		return params;
	}
}
