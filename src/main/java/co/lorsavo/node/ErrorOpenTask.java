/*
 * Shows a short toast over the screenshot viewer: a fixed prefix followed by the message of the
 * exception raised while decoding the screenshot.
 */
package co.lorsavo.node;

import android.widget.Toast;

class ErrorOpenTask implements Runnable {
    final ScreenShotFetcher fetcher;
    private final String message;

    ErrorOpenTask(ScreenShotFetcher fetcher, String msg) {
        this.fetcher = fetcher;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(fetcher.viewer, "Error opening screenshot:" + message,
                Toast.LENGTH_SHORT).show();
    }
}
