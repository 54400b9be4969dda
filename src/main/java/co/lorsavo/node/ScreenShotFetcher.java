/*
 * Runs on its own thread to request a screenshot over the active session and hands every outcome
 * back to the viewer by posting a task to its handler. It sets the session's command and clears
 * its host, user and password before ProtocolClient runs it, then decodes the returned payload
 * into a bitmap. A missing result, an out-of-memory error, any other decode failure and a command
 * error each post their own message task. The progress dialog is dismissed in every case.
 */
package co.lorsavo.node;

import app.layout.RemoteCommand;
import app.layout.TokenMessage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import co.lorsavo.connection.ProtocolClient;
import co.lorsavo.format.Utils;
import co.lorsavo.session.Session;
import co.lorsavo.session.SessionManager;

class ScreenShotFetcher extends Thread {
    final NodeScreenShotViewer viewer;

    ScreenShotFetcher(NodeScreenShotViewer viewer) {
        super();
        this.viewer = viewer;
    }

    @Override
    public void run() {
        try {
            Session session = SessionManager.getInstance().getActiveSession();
            if (session == null) {
                // With no active session nothing is posted, and the finally block still dismisses
                // the dialog.
                return;
            }
            // start the command
            session.setCommand(RemoteCommand.GET_SCREENSHOT);
            session.setHost(null);
            session.setUser(null);
            session.setPassword(null);
            try {
                // do execute the command
                ProtocolClient client = ProtocolClient.getInstance();
                Session result = client.runCommand(session);
                // A null result or missing data gets the invalid-response toast.
                if (result == null || result.getData() == null) {
                    viewer.handler.post(new InvalidResponseTask(this));
                } else {
                    // get the data package from command
                    TokenMessage answer = (TokenMessage) result.getData();
                    try {
                        byte[] bytes = answer.getPayload().toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 uses two bytes per pixel, half of the default ARGB_8888.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        // Both the bitmap and the raw bytes go to the UI thread, and the bytes are
                        // kept there for sharing.
                        viewer.handler.post(new ShowScreenshotTask(this, bm, bytes));
                    } catch (OutOfMemoryError ex) {
                        Log.e("NodeScreenShotViewer", ex.getMessage(), ex);
                        // Memory is requested back before the viewer is told to close.
                        System.gc();
                        viewer.handler.post(new OutOfMemoryTask(this));
                    } catch (Exception e) {
                        String msg = e.getMessage();
                        Log.e("NodeScreenShotViewer", "error save screenshot:" + msg, e);
                        viewer.handler.post(new ErrorOpenTask(this, msg));
                    }
                }
            } catch (Exception e) {
                Log.e("NodeScreenShotViewer", e.getMessage(), e);
                // Failures from running the command are turned into readable text by Utils before
                // being toasted.
                String msg = Utils.getExceptionMessage(viewer, e);
                viewer.handler.post(new ErrorMessageTask(this, msg));
            }
        } finally {
            if (viewer.progressDialog != null)
                viewer.progressDialog.dismiss();
        }
    }
}
