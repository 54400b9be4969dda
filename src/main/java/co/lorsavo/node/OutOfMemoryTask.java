/*
 * Posted when decoding the screenshot runs out of memory; it toasts a short notice and closes the
 * viewer.
 */
package co.lorsavo.node;

import android.widget.Toast;

class OutOfMemoryTask implements Runnable {
    final ScreenShotFetcher fetcher;

    OutOfMemoryTask(ScreenShotFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        Toast.makeText(fetcher.viewer, "Out of memory", Toast.LENGTH_SHORT)
                .show();
        fetcher.viewer.finish();
    }
}
