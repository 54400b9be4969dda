package co.lorsavo.node;

/**
 * Run on the viewer's handler after the delay, it starts a new fetcher thread for the viewer.
 */
class ScreenShotStarter implements Runnable {
    final NodeScreenShotViewer viewer;

    ScreenShotStarter(NodeScreenShotViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void run() {
        new ScreenShotFetcher(viewer).start();
    }
}
