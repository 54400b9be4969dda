/*
 * Shows a given error text as a short toast over the fetcher's screenshot viewer, run from the
 * viewer's handler.
 */
package co.lorsavo.node;

import android.widget.Toast;

class ErrorMessageTask implements Runnable {
    final ScreenShotFetcher fetcher;
    private final String message;

    ErrorMessageTask(ScreenShotFetcher fetcher, String msg) {
        this.fetcher = fetcher;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(fetcher.viewer, message, Toast.LENGTH_SHORT).show();
    }
}
