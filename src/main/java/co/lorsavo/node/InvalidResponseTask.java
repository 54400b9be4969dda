/*
 * Posted by the fetcher when the command returns no result or no data, it toasts a localized error
 * looked up through Utils with a code and a fallback text.
 */
package co.lorsavo.node;

import android.widget.Toast;

import co.lorsavo.format.Utils;

class InvalidResponseTask implements Runnable {
    final ScreenShotFetcher fetcher;

    InvalidResponseTask(ScreenShotFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        Toast.makeText(
                fetcher.viewer,
                Utils.getErrorMessage(fetcher.viewer,
                        2103,
                        "command response invalid"), Toast.LENGTH_SHORT)
                .show();
    }
}
