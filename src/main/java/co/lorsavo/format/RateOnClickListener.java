/*
 * A dialog button handler that opens the market through Utils and records "app_rated" as true in
 * SharedPreferences.
 */
package co.lorsavo.format;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 
 * 
 * OnClick listener that marks the app as rated
 * 
 * 
 */
class RateOnClickListener implements DialogInterface.OnClickListener {
    private final SharedPreferences preferences;
    private final Context           context;

    RateOnClickListener(final Context context, final SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // The market is opened before the flag is written, so the flag is set even if opening the
        // market has no visible effect.
        Utils.openMarket(context);

        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("app_rated", true);
        editor.commit();
    }
}
