/*
 * Runs on the viewer's UI thread to display the decoded screenshot and store its raw bytes, which
 * the share action later writes to a file.
 */
package co.lorsavo.node;

import android.graphics.Bitmap;

class ShowScreenshotTask implements Runnable {
    final ScreenShotFetcher fetcher;
    private final Bitmap bitmap;
    private final byte[] bytes;

    ShowScreenshotTask(ScreenShotFetcher fetcher, Bitmap bitmap, byte[] bytes) {
        this.fetcher = fetcher;
        this.bitmap = bitmap;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        fetcher.viewer.imageView.setImageBitmap(bitmap);
        fetcher.viewer.screenshotBytes = bytes;
    }
}
