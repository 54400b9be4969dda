/*
 * Static helpers for an Android client that controls remote nodes: they turn session states,
 * remote commands, numeric error codes and exceptions into localized strings, format byte sizes
 * and durations, and launch the authentication, store, share, feedback, preference, about and
 * welcome screens. The static fields versionName, versionCode and deviceModel are filled by
 * loadVersionInfo and read by sendFeedbackEmail, showAboutDialog and showWelcomeDialog, so
 * loadVersionInfo has to run first or those see the defaults. User options are read from the
 * default SharedPreferences, while welcome and rating bookkeeping lives in a private file named
 * "PREF". encryptAes and decryptAes derive the key the same way and share one IV, so data
 * round-trips only with the same password and salt.
 */
package co.lorsavo.format;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.lorsavo.ErrorCodeException;
import co.lorsavo.OneIdApplication;
import co.lorsavo.auth.GestureAuthActivity;
import co.lorsavo.auth.PincodeAuthActivity;
import co.lorsavo.oneid.DrawableRes;
import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.MiscResourceIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Holds only static members, so the version fields below are shared by every caller in the
 * process.
 */
public class Utils {

    /**
     * Compile-time constant false, so any block guarded by it is dropped by the compiler.
     */
    public static final boolean DEBUG = false;

    private static String TAG = "Utils";

    /**
     * Keeps this placeholder until loadVersionInfo succeeds; a failed package lookup leaves it in
     * place.
     */
    public static String versionName = "UNKNOW";

    /**
     * Stays -1 until loadVersionInfo copies the package's version code.
     */
    public static int versionCode = -1;

    /**
     * Null until loadVersionInfo runs; string concatenation in sendFeedbackEmail would then print
     * "null".
     */
    public static String deviceModel = null;

    /**
     * Maps a session state to a string resource id; UNKNOWN and any unlisted constant share the
     * unknown label, and a null status throws NullPointerException because Java cannot switch on a
     * null enum.
     */
    public static int nodeStatusResId(final SessionEvent status) {
        switch (status) {
            case UNKNOWN:
                return StringResources.node_status_unknow;
            case LOGON:
                return StringResources.node_status_logon;
            case LOGOFF:
                return StringResources.node_status_logout;
            case LOCK:
                return StringResources.node_status_lock;
            default:
                return StringResources.node_status_unknow;
        }
    }

    /**
     * Builds the explicit intent for the non-voice auth screens: 1001 opens the gesture screen and
     * attaches the gesture bytes, while 2001 and every other code, 3001 included, fall back to the
     * PIN screen. startAuthActivity handles 3001 before it gets here.
     */
    private static Intent createAuthIntent(final Context context, final int authMode,
            final byte[] gesture) {
        final Intent intent = new Intent();

        switch (authMode) {
            case 2001: // PIN code authentication
                intent.setClass(context, PincodeAuthActivity.class);
                break;
            case 1001: // gesture authentication
                intent.setClass(context, GestureAuthActivity.class);
                // Only the gesture screen receives the bytes; the PIN intent carries no extras.
                intent.putExtra("co.lorsavo.data.GESTURE", gesture);
                break;
            default:
                intent.setClass(context, PincodeAuthActivity.class);
                break;
        }

        return intent;

    }

    /**
     * Picks the unit by thresholds of 1024 squared and 1024 cubed and never prints bytes, so 512
     * gives "0.50 KB" and 1572864 gives "1.50 MB"; the comma flag adds grouping and the default
     * locale sets separators, so a huge value stays in GB.
     */
    public static String formatByteSize(final double byteSize) {
        if (byteSize < 1048576.0) {
            return String.format("%,.2f %s", byteSize / 1024.0,
                    "KB");
        } else if (byteSize < 1073741824.0) {
            return String.format("%,.2f %s", byteSize / 1048576.0,
                    "MB");
        } else {
            return String.format("%,.2f %s", byteSize / 1073741824.0,
                    "GB");
        }
    }

    /**
     * Splits milliseconds into day, hour, minute and second fields, each taken modulo the next
     * larger unit. For 90061000 ms: 90061000 / 86400000 = 1 day, remainder 3661000 gives 1 hour,
     * 90061000 % 3600000 = 61000 gives 1 minute and 1 second, so "01:01:01:01". More than 99 days
     * widens the first field.
     */
    public static String formatDuration(final long duration) {
        final long days = duration / 86400000L;
        final long hours = (duration % 86400000L) / 3600000L;
        final long mins = (duration % 3600000L) / 60000L;
        final long seconds = (duration % 60000L) / 1000L;

        return String.format("%02d:%02d:%02d:%02d", days, hours, mins, seconds);
    }

    /**
     * Returns errorContent unchanged when context is null; otherwise the code picks a localized
     * message and the server text is discarded except for code 1 and unknown codes.
     */
    public static String getErrorMessage(final Context context, final int errorCode,
            final String errorContent) {
        String msg = errorContent;
        if (context != null) {
            final StringBuilder sb = new StringBuilder(50);
            switch (errorCode) {
                case 1101:
                    sb.append(context.getString(StringResources.error_message_invalid_account));
                    break;
                case 1100:
                    sb.append(context.getString(StringResources.error_message_invalid_request));
                    break;
                case 1102:
                    sb.append(context.getString(StringResources.error_message_another_user_login));
                    break;
                case 2:
                    sb.append(context.getString(StringResources.error_message_operation_failed));
                    break;
                case 3:
                    sb.append(context.getString(StringResources.error_message_operation_timeout));
                    break;
                case 1103:
                    sb.append(context.getString(StringResources.error_message_no_console_connection));
                    break;
                case 1200:
                    sb.append(context.getString(StringResources.error_message_reginit_login_failed));
                    break;
                case 1201:
                    sb.append(context.getString(StringResources.error_message_regreq_regtoken_invalid));
                    break;
                case 1204:
                    sb.append(context.getString(StringResources.error_message_authinit_regid_invalid));
                    break;
                case 1205:
                    sb.append(context.getString(StringResources.error_message_authinit_hdevid_invalid));
                    break;
                case 1206:
                    sb.append(context.getString(StringResources.error_message_authreq_authtoken_invalid));
                    break;
                case 2101:
                    sb.append(context.getString(StringResources.error_message_client_reg_token_invalid));
                    break;
                case 2100:
                    sb.append(context.getString(StringResources.error_message_client_not_compatible_with_server));
                    break;
                case 1210:
                    sb.append(context.getString(StringResources.error_message_invalid_file_checksum));
                    break;
                case 511:
                    sb.append(context.getString(StringResources.error_message_session_expired));
                    break;
                case 1:
                    // Code 1 and the default case are the only branches that pass errorContent
                    // into the format string, so the raw text only shows for these.
                    sb.append(context.getString(StringResources.error_message_unhandled, errorContent));
                    break;
                case 1209:
                    sb.append(context.getString(StringResources.error_message_command_not_support));
                    break;
                case 1202:
                    sb.append(context.getString(StringResources.error_message_regreq_regpass_expired));
                    break;
                case 1203:
                    sb.append(context.getString(StringResources.error_message_regreq_regid_invalid));
                    break;
                case 1208:
                    sb.append(context.getString(StringResources.error_message_already_registered));
                    break;
                case 1207:
                    sb.append(context.getString(StringResources.error_message_authid_invalid));
                    break;
                case 510:
                    sb.append(context.getString(StringResources.error_message_invalid_session));
                    break;
                case 2102:
                    sb.append(context.getString(StringResources.error_message_invalid_command));
                    break;
                case 2103:
                    sb.append(context.getString(StringResources.error_message_invalid_command_response));
                    break;
                default:
                    sb.append(context.getString(StringResources.error_message_generic_error,
                            errorContent));
                    break;
            }

            // The builder only ever holds one appended string, so this is the localized message
            // alone.
            msg = sb.toString();
        }

        return msg;
    }

    /**
     * Resolves a display label for a command; context must be non-null even for a null command,
     * which is handled before the switch because switching on null throws.
     */
    public static String getCommandName(final Context context, final RemoteCommand command) {
        String name = null;
        if (command == null) {
            name = context.getString(StringResources.node_cmd_unknow);
        } else {
            switch (command) {
                case UNKNOWN:
                    name = context.getString(StringResources.node_cmd_unknow);
                    break;
                case LOGIN:
                    name = context.getString(StringResources.node_login);
                    break;
                case LOGOUT:
                    name = context.getString(StringResources.node_logout);
                    break;
                case LOCK:
                    name = context.getString(StringResources.node_lock);
                    break;
                case RESTART:
                    name = context.getString(StringResources.node_restart);
                    break;
                case UNREGISTER:
                    name = context.getString(StringResources.node_unregister);
                    break;
                case SHUTDOWN:
                    name = context.getString(StringResources.node_shutdown);
                    break;
                case OPEN:
                    name = context.getString(StringResources.node_open_application);
                    break;
                case BRING_TO_FRONT_APPLICATION:
                    name = context.getString(StringResources.node_bring_to_front_application);
                    break;
                case END_APPLICATION:
                    name = context.getString(StringResources.node_end_application);
                    break;
                case MINIMIZE_APPLICATION:
                    name = context.getString(StringResources.node_minimize_application);
                    break;
                case MAXIMIZE_APPLICATION:
                    name = context.getString(StringResources.node_maximize_application);
                    break;
                case SWITCH_TO_APPLICATION:
                    name = context.getString(StringResources.node_switch_application);
                    break;
                case GET_APPLICATIONS:
                    name = context.getString(StringResources.node_get_applications);
                    break;
                case END_PROCESS:
                    name = context.getString(StringResources.node_end_process);
                    break;
                case DISCONNECT_SESSION:
                    name = context.getString(StringResources.node_disconnect_session);
                    break;
                case LOGOFF_SESSION:
                    name = context.getString(StringResources.node_logoff_session);
                    break;
                case GET_LOGIN_HISTORY:
                    name = context.getString(StringResources.node_get_login_history);
                    break;
                case GET_LOGIN_STATUS:
                    name = context.getString(StringResources.node_get_login_status);
                    break;
                case GET_PROCESSES:
                    name = context.getString(StringResources.node_get_processes);
                    break;
                case GET_SCREENSHOT:
                    // The first screenshot command is labelled with the live-screen string rather
                    // than a node_ entry.
                    name = context.getString(StringResources.live_screen);
                    break;
                case GET_SCREENSHOT_2:
                    name = context.getString(StringResources.node_get_screenshot_2);
                    break;
                case GET_PERFORMANCE_INFO:
                    name = context.getString(StringResources.node_get_performance_info);
                    break;
                case START_SERVICE:
                    name = context.getString(StringResources.node_start_service);
                    break;
                case STOP_SERVICE:
                    name = context.getString(StringResources.node_stop_service);
                    break;
                case RESTART_SERVICE:
                    name = context.getString(StringResources.node_restart_service);
                    break;
                case GET_SERVICES:
                    name = context.getString(StringResources.node_get_services);
                    break;
                case GET_SESSIONS:
                    name = context.getString(StringResources.node_get_sessions);
                    break;
                case GET_SYSTEM_INFO:
                    name = context.getString(StringResources.node_get_system_info);
                    break;
                case GET_FILES:
                    name = context.getString(StringResources.node_get_files);
                    break;
                // Both download-list commands deliberately share one label.
                case GET_SHARED_DOWNLOAD_LIST:
                case GET_DEVICE_DOWNLOAD_LIST:
                    name = context.getString(StringResources.node_get_download_list);
                    break;
                case SEND_MESSAGE:
                    name = context.getString(StringResources.node_send_message);
                    break;
                case MOUSE_COMMAND:
                    name = context.getString(StringResources.node_mouse_command);
                    break;
                case KEYBOARD_COMMAND:
                    name = context.getString(StringResources.node_keyboard_command);
                    break;
                case SLEEP:
                    name = context.getString(StringResources.node_sleep);
                    break;
                case HIBERNATE:
                    name = context.getString(StringResources.node_hibernate);
                    break;
                case GET_STANDBY_STATUS:
                    name = context.getString(StringResources.node_get_standby_status);
                    break;
                case CANCEL_STANDBY_SCHEDULE:
                    name = context.getString(StringResources.node_cancel_standardby_schedule);
                    break;
                case LIST_PENDING_COMMANDS:
                    name = context.getString(StringResources.node_list_pending_commands);
                    break;
                case CANCEL_PENDING_COMMAND:
                    name = context.getString(StringResources.node_cancel_pending_command);
                    break;
                default:
                    // Any constant without its own case shows its raw enum name, untranslated.
                    name = command.name();
                    break;
            }
        }

        return name;
    }

    /**
     * Chooses the message by exception type; ErrorCodeException goes through getErrorMessage with
     * its code and message, so a null context is tolerated only on that branch and the others call
     * context directly.
     */
    public static String getExceptionMessage(final Context context, final Exception e) {
        String error = null;

        if (e instanceof ErrorCodeException) {
            final ErrorCodeException ec = (ErrorCodeException) e;
            error = getErrorMessage(context, ec.getCode(), ec.getMessage());
        } else if (e instanceof SSLPeerUnverifiedException) {
            error = context.getString(StringResources.error_message_remote_exception);
        } else if (e instanceof SocketTimeoutException) {
            error = context.getString(StringResources.error_message_connection_timeout);
        } else {
            // Other exceptions are wrapped in the generic template; getMessage may be null and is
            // then formatted as "null".
            error = context
                    .getString(StringResources.error_message_generic_error, e.getMessage());
        }

        return error;
    }

    /**
     * Convert byte array to US-ASCII string
     * 
     * @param array
     *            byte array
     * @return US-ASCII string
     */
    public static String toAsciiString(final byte[] array) {
        // US-ASCII is a charset every Java platform must support, so the fallback to the default
        // charset is not expected to run; bytes above 0x7F decode to replacement characters and a
        // null array throws.
        String rs = null;
        try {
            rs = new String(array, "US-ASCII");
        } catch (final UnsupportedEncodingException ue) {
            rs = new String(array);
        }

        return rs;
    }

    /**
     * Clear the application data store and close all open sessions
     * 
     * @param activity
     *            Activity of the application
     */
    public static void clearSession(final Activity activity) {
        // The cast assumes the application object is OneIdApplication; any failure in the cast or
        // in clearing is logged and the method returns early, leaving sessions open.
        try {
            final OneIdApplication myApp = (OneIdApplication) activity.getApplication();

            myApp.getDataStore().clear();
        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return;
        }

        // Sessions are closed only after the data store has been cleared.
        final SessionManager sm = SessionManager.getInstance();
        sm.closeAll();
    }

    /**
     * Create and start an activity for user authentication
     * 
     * @param activity
     *            Application activity requests user authentication
     * @param authMode
     *            authentication method: 1001 gesture, 2001 PIN code, 3001 voice
     * @param gesture
     *            data passed to the gesture authentication
     */
    public static void startAuthActivity(final Activity activity, final int authMode,
            final byte[] gesture) {
        // Voice mode launches the platform speech recognizer with request code 2, while the other
        // modes use code 1, so the caller's onActivityResult has to tell the two results apart by
        // that code. No ActivityNotFoundException is caught if no recognizer exists.
        if (authMode == 3001) {
            final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    activity.getString(StringResources.wizard_open_voice_speak));
            activity.startActivityForResult(intent, 2);
        } else {
            final Intent intent = Utils.createAuthIntent(activity, authMode, gesture);
            activity.startActivityForResult(intent, 1);
        }
    }

    public static void loadVersionInfo(final Context context) {
        try {
            // Looks up this app's own package; flag 0 requests no extra package details.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            // deviceModel is reassigned from Build.MODEL on each call, so repeated calls do not
            // stack the suffix.
            deviceModel = Build.MODEL;
            // Package names containing "personal" or "free" get the suffix appended with no
            // leading space, so a model "ABC" becomes "ABC- FREE".
            if (context.getPackageName().contains("personal")
                    || context.getPackageName().contains("free")) {
                deviceModel += "- FREE";
            }
        } catch (final PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Vibrates 80 ms for a long pulse or 30 ms otherwise; the null check covers devices that
     * return no vibrator service.
     */
    public static void vibrate(final Context context, final boolean longVibe) {
        final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(longVibe ? 80 : 30);
        }
    }

    /**
     * Set text support HTML tags to widget
     * 
     * @param textView
     *            Text view to set HTML text
     * @param html
     *            Text content support HTML tags
     */
    public static void setHtmlText(final TextView textView, final String html) {
        // Without this movement method, links produced by fromHtml render but do not respond to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // to enable links
        textView.setText(Html.fromHtml(html));
    }

    /**
     * Check if application is running on Android Honeycomb Mr
     * 
     * @return true if application is running on Android version 3.0 -> 3.2, false otherwise.
     */
    public static boolean isHoneycombMr() {
        // True only for API levels 11 through 13 inclusive.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB
                && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    /**
     * Check if application is running on Android Ice Cream Sandwich or later
     * 
     * @return true if application is running on Android version 4.0 or later, false otherwise.
     */
    public static boolean isIceCreamSandwichOrLater() {
        // True for API level 14 and every later level.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Constant answer; callers always take the title-background branch.
     */
    public static boolean useTitleBackground() {
        return true;
    }

    /**
     * Convert String to US-ASCII byte array
     * 
     * @param text
     *            Text
     * @return US-ASCII byte array
     */
    public static byte[] toAsciiBytes(final String text) {
        byte[] rs = null;
        try {
            // Characters outside ASCII are encoded as '?', the charset's replacement byte, so the
            // conversion can lose data; a null text throws.
            rs = text.getBytes("US-ASCII");
        } catch (final UnsupportedEncodingException e) {
            rs = text.getBytes();
        }

        return rs;
    }

    /**
     * Returns the part of the text after its last dot
     * 
     * @param name
     *            Text
     * @return text after the last dot, or the whole text if it has no dot
     */
    public static String getLastSegment(final String name) {
        // lastIndexOf gives -1 when there is no dot, so adding 1 starts at index 0; "a.b.c" yields
        // "c" and "abc." yields an empty string.
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * Sixteen bytes, one AES block, as CBC requires; encryptAes and decryptAes both use this same
     * array, which is what lets one undo the other.
     */
    private static final byte[] iv = { 0x0C, 0x49, 0x4B, (byte) 0xF6, 0x16, 0x0B, 0x2F, (byte) 0xB8,
            (byte) 0x8B, 0x0E, 0x22, (byte) 0xE3, 0x46, 0x41,
            (byte) 0xF4, 0x4A };

    /**
     * AES 128-bit encryption with a PBKDF2 derived key
     * 
     * @param password
     *            Password to derive the key from
     * @param salt
     *            Salt for the key derivation
     * @param data
     *            Plain data
     * @return Encrypted data
     */
    public static byte[] encryptAes(final char[] password, final byte[] salt, final byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The key is re-derived on every call: PBKDF2 with HMAC-SHA1, 64 iterations and a 128-bit
        // output gives the 16 bytes wrapped as an AES key.
        final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final SecretKey tmp = factory.generateSecret(new PBEKeySpec(password, salt, 64, 128));
        final SecretKeySpec key = new SecretKeySpec(tmp.getEncoded(), "AES");
        // PKCS5 padding always adds at least one byte, so output is the input length rounded up to
        // the next multiple of 16: 20 bytes become 32, 16 become 32 and an empty array becomes 16.
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

        return cipher.doFinal(data);
    }

    /**
     * AES 128-bit decryption with a PBKDF2 derived key
     * 
     * @param password
     *            Password to derive the key from
     * @param salt
     *            Salt for the key derivation
     * @param data
     *            encrypted data
     * @return Plain data
     */
    public static byte[] decryptAes(final char[] password, final byte[] salt, final byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Must mirror encryptAes exactly, including iteration count and key length, or the derived
        // key differs.
        final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final SecretKey tmp = factory.generateSecret(new PBEKeySpec(password, salt, 64, 128));
        final SecretKeySpec key = new SecretKeySpec(tmp.getEncoded(), "AES");
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Input not a multiple of 16 throws IllegalBlockSizeException, and a wrong password or
        // salt most often surfaces as BadPaddingException once the padding check fails.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return cipher.doFinal(data);
    }

    /**
     * Each preference getter reads the default SharedPreferences by key; re-authentication is off
     * unless set, while keepScreenOn, sensitiveMousePad and displayOffline below default to on.
     */
    public static boolean isReAuthEnabled(final Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("reAuthPref", Boolean.FALSE);
    }

    public static boolean isKeepScreenOn(final Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("keepScreenOnPref", Boolean.TRUE);
    }

    public static boolean isSensitiveMousePad(final Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("sensitiveMousePadPref", Boolean.TRUE);
    }

    public static boolean isDisplayOffline(final Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("displayOfflinePref", Boolean.TRUE);
    }

    /**
     * The duration is stored as a string, so it is parsed here; a missing key yields "" and
     * Integer.valueOf throws, as do non-numeric text or a non-string stored value, and every such
     * failure keeps 300. A stored "600" returns 600.
     */
    public static int getSessionDuration(final Context context) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        int dur = 300;
        try {
            final String val = pref.getString("sessionDurationPref", "");
            dur = Integer.valueOf(val);
        } catch (final Exception e) {
        }

        return dur;

    }

    /**
     * The implicit action is pinned to this app's package so only its own preference activity can
     * resolve it.
     */
    public static void openPreferences(final Context context) {
        final Intent intent = new Intent("co.lorsavo.action.pref_activity");
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * The package-name check runs first, so builds whose package contains "amazon" ignore appUrl
     * and always get the web link for that store.
     */
    public static String getMarketUrl(final Context context, final boolean appUrl) {
        if (context.getPackageName().contains("amazon")) {
            return "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
        } else {
            // appUrl true gives the market: scheme that opens the store app, as openMarket needs;
            // false gives an http link that any recipient can open, as shareApp sends.
            if (appUrl) {
                return "market://details?id=" + context.getPackageName();
            } else {
                return "http://market.android.com/details?id=" + context.getPackageName();
            }
        }
    }

    public static void sendFeedbackEmail(final Context ctx) {
        final String packageName = ctx.getPackageName();
        final String version = Utils.versionName;
        // Labelled Premium only when "premium" appears after the first character of the package
        // name; otherwise Free.
        final String versionType = packageName.indexOf("premium") > 0 ? "Premium" : "Free";
        final String deviceName = Utils.deviceModel;
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "team@support.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Mobile");
        // The leading blank lines leave room for the user's text above the package, version,
        // device and OS details.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\nClient Package: " + packageName
                + "\nClient Version: " + version + " - " + versionType + "\nDevice Name - "
                + deviceName + "\nOS version - " + Build.VERSION.RELEASE);
        ctx.startActivity(Intent.createChooser(intent, "Sending email..."));
    }

    public static void shareApp(final Context ctx) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares the http form of the store link, inserted into the share template.
        share.putExtra(Intent.EXTRA_TEXT, ctx.getString(StringResources.app_share_content,
                getMarketUrl(ctx, false)));
        // If no app can handle the chooser, the exception is swallowed and nothing is shown.
        try {
            ctx.startActivity(Intent.createChooser(share,
                    ctx.getString(StringResources.choose_app_to_share)));
        } catch (final ActivityNotFoundException anfe) {
        }
    }

    public static void showAboutDialog(final Context ctx) {
        final LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because AlertDialog supplies the parent when setView is used.
        final View layout = inflater.inflate(LayoutIds.layout_about_dialog, null);

        final TextView msg = (TextView) layout.findViewById(ViewIds.about_dialog_text);
        final TextView versionHistory = (TextView) layout
                .findViewById(ViewIds.about_dialog_update_history);
        msg.setText(ctx.getString(StringResources.app_about, Utils.versionName));
        try {
            final InputStream stream = ctx.getResources().openRawResource(
                    MiscResourceIds.update_history);
            // The whole raw resource is read in one call sized by available(), then decoded with
            // the platform default charset.
            final byte[] data = new byte[stream.available()];
            stream.read(data);
            versionHistory.setText(new String(data));
            stream.close();
        } catch (final IOException e) {
            Log.e(TAG, "can not read update history " + e.getMessage(), e);
            versionHistory.setText("");
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(layout);
        // Not cancelable, so only OK closes it; the null listener means OK just dismisses.
        builder.setTitle(StringResources.app_about_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null);

        builder.setIcon(DrawableRes.icon);

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showWelcomeDialog(final Context ctx) {
        final String ver = Utils.versionName;
        // Keeps the last version the welcome was shown for in the private "PREF" file; the empty
        // default differs from any version, so a first run always shows it.
        final SharedPreferences pref = ctx.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        final String showedVersion = pref.getString("last-welcome-showed-version", "");

        // Shown once per distinct versionName; if loadVersionInfo has not run, "UNKNOW" is stored
        // and the dialog reappears once the real version loads.
        if (!showedVersion.equals(ver)) {
            final LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(LayoutIds.layout_welcome_dialog, null);

            final TextView msg = (TextView) layout.findViewById(ViewIds.welcome_dialog_text);
            // The welcome template is formatted with the version first, then the result is
            // rendered as HTML with clickable links.
            setHtmlText(msg, String.format(ctx.getString(StringResources.app_welcome), versionName));

            final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(layout);
            builder.setTitle(StringResources.app_welcome_title)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null);

            builder.setIcon(DrawableRes.icon);

            final AlertDialog dialog = builder.create();
            dialog.show();

            // The marker is written right after show, not on dismissal, so the welcome counts as
            // seen even if the screen closes before OK; commit writes synchronously.
            pref.edit().putString("last-welcome-showed-version", ver).commit();
        }
    }

    public static boolean isLargeScreen(final Context context) {
        // Masks out the size bits of screenLayout; only the extra-large size class or above
        // counts, so a plain large screen returns false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static void openMarket(final Context context) {
        final Uri uri = Uri.parse(Utils.getMarketUrl(context, true));
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goToMarket);
    }

    /**
     * Counts calls in "cmd_performed" until the app is marked rated. The stored count goes 0 to 5
     * over the first five calls; on the sixth, cmdCount is 6 and the dialog opens instead. Because
     * that branch writes nothing, every later call shows the dialog again unless one of the button
     * listeners changes the stored state.
     */
    public static void showRatingPrompt(final Context ctx) {
        final SharedPreferences pref = ctx.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        if (!pref.getBoolean("app_rated", false)) {
            final int cmdCount = pref.getInt("cmd_performed", 0) + 1;

            if (cmdCount > 5) {
                Log.v(TAG, "show rating dialog");
                // ask for rating
                new AlertDialog.Builder(ctx)
                        .setTitle(StringResources.ask_for_rating_title)
                        .setMessage(StringResources.ask_for_rating)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(android.R.string.ok, new RateOnClickListener(ctx, pref))
                        .setNegativeButton(StringResources.ask_for_rating_remind_later,
                                new CommandResetListener(pref))
                        .show();
            } else {
                // The incremented count is saved only on the branch that shows no dialog.
                final SharedPreferences.Editor edit = pref.edit();
                edit.putInt("cmd_performed", cmdCount);
                edit.commit();
            }
        }
    }
}
