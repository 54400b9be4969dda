/*
 * A dialog button handler that resets the "cmd_performed" count in SharedPreferences to 0
 * whichever button is pressed.
 */
package co.lorsavo.format;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 
 * 
 * OnClick listener that resets the performed command count
 * 
 * 
 */
class CommandResetListener implements DialogInterface.OnClickListener {

    private final SharedPreferences preferences;

    CommandResetListener(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("cmd_performed", 0);
        // commit writes synchronously, so the reset is stored before the dialog is dismissed.
        editor.commit();
    }
}
