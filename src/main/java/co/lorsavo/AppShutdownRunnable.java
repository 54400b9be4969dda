package co.lorsavo;

/**
 * Shuts down every client of the factory the application releases; started on its own thread by
 * OneIdApplication.releaseKeyStore.
 */
class AppShutdownRunnable implements Runnable {
	private final HttpClientFactory factory;

	AppShutdownRunnable(OneIdApplication app) {
		// Taken now: the next getKeyStore may replace the application's factory before this runs.
		this.factory = app.keyStore;
	}

	@Override
	public void run() {
		factory.shutdown();
	}
}
