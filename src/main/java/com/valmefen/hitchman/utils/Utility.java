/*
 * Gathers static helpers used across screens: a single shared progress dialog, OK dialogs and
 * toasts, email and network checks, device and request ids, and JPEG encoding and rotation of
 * bitmaps. The progress dialog lives in one static field, so only one can be showing at a time,
 * and showing a new one first removes the old one. The other helpers hold no state.
 */
package com.valmefen.hitchman.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.valmefen.hitchman.interfaces.OnProgressCancelListener;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Dialogs, toasts, validation and device helpers shared by the screens.
 */
public class Utility {

    /**
     * Only the dialog shown most recently is referenced here; removing it also clears this
     * reference.
     */
    private static ProgressDialog progressDialog;

    /**
     * The platform's own certificate and host checks. The backend's certificate must be one the
     * device trusts (the tests trust the backend stand-in's through javax.net.ssl.trustStore).
     */
    public static SSLSocketFactory createSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static void showCustomProgressDialog(Context context, String msg, boolean cancelable,
                                                final OnProgressCancelListener listener, final int code) {
        // Dismisses any earlier dialog first, so the new dialog replaces it and doesn't pile on
        // top of it.
        removeCustomProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The listener may be null; cancelling then just closes the dialog. The code
                // passed in is handed back so that the caller can tell which operation was
                // cancelled.
                if (listener != null)
                    listener.onProgressCancel(code);
            }
        });
        progressDialog.show();
    }

    public static void removeCustomProgressDialog() {
        // A failure from dismiss is logged and not rethrown, for example when the dialog's window
        // has already gone with its activity.
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared in every case, so a later call never touches a dialog from a finished screen.
        progressDialog = null;
    }

    public static void showOkDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Same as the overload above with its arguments in a different order.
     */
    public static void showOkDialog(String title, String msg, Context context) {
        showOkDialog(context, title, msg);
    }

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomBox(String msg, Activity activity) {
        // Whitespace at the ends of the message is trimmed before display; a null message stays
        // null, and the dialog then shows no message text.
        new AlertDialog.Builder(activity)
                .setMessage(msg == null ? null : msg.trim())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static boolean eMailValidation(String email) {
        // Null or empty input returns false before the pattern runs; anything else has to match
        // the platform's email pattern in full.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the system service is missing there is no network info, so the method reports no
        // connection instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A stable id of this device; the IMEI itself is not readable by apps. */
    public static String getDeviceImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A fresh id for each request. */
    public static String getTid(Context context) {
        return UUID.randomUUID().toString();
    }

    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The image is written as JPEG at quality 80, so any transparency is lost and each call
        // recompresses the pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With filtering on, a 400×300 bitmap rotated by 90 comes back as 300×400; other angles
        // enlarge the bounds so that the rotated corners fit. The source bitmap is left unchanged.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static String getAutoCompleteUrl(String placeId) {
        // The place id is appended as given, with no URL encoding.
        return "https://backend.example/hitchman/api/places/details?placeid=" + placeId;
    }
}
