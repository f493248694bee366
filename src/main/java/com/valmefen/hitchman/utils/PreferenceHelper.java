/*
 * Persists the signed-in user's identity, session and auth values, saved place and vehicle ids,
 * last known coordinates and a notification message in one private SharedPreferences file named by
 * Constants.PREF_NAME. Each setter opens its own editor and commits a single key, and each getter
 * reads that key back with a fixed default. Because the file is looked up by name, instances built
 * from different Contexts of the app read and write the same stored values. clearLoggedInUserData
 * blanks the account-related keys through those same setters when the user's data is to be
 * dropped.
 */
package com.valmefen.hitchman.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private Context context;
    /**
     * Obtained once in the constructor and used by every getter and setter; a new helper is cheap
     * because the framework hands back the same preferences object for the same file name.
     */
    private SharedPreferences sharedPref;

    /**
     * These strings are the on-disk key names, so renaming one leaves any value saved under the
     * old name unreachable.
     */
    private final String USER_ID = "user_id";
    private final String USER_TYPE_ID = "user_type_id";
    private final String EMAIL = "email";
    private final String COUNTRY_CODE = "country_code";
    private final String PHONE = "phone";
    private final String PASSWORD = "password";
    private final String DEVICE_TOKEN = "device_token";
    private final String SESSION_TOKEN = "session_token";
    private final String DEVICE_IMEI = "device_imei";
    private final String SOCIAL_ID = "social_id";
    private final String LOGIN_BY = "login_by";
    private final String KEEP_USER_LOGGED_IN = "keep_user_logged_in";
    private final String MSISDN_OTP_VALIDATED = "msisdn_otp_validated";
    private final String HOME_DETAIL_ID = "home_detail_id";
    private final String OFFICE_DETAIL_ID = "office_detail_id";
    private final String VEHICLE_DETAIL_ID = "vehicle_detail_id";
    private final String LATITUDE = "latitude";
    private final String LONGITUDE = "longitude";
    private final String BEARING = "bearing";
    private final String AUTH = "authorization";
    private final String NOTIFICATION_MESSAGE = "notification_message";


    public PreferenceHelper(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app's own user id.
        sharedPref = this.context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putUserId(String userId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USER_ID, userId);
        // commit writes to disk on the calling thread before returning, unlike apply, so every
        // setter here blocks briefly; each setter follows this same edit, put, commit sequence.
        editor.commit();
    }

    public String getUserId() {
        // Returns null when no id was ever stored, but an empty string after
        // clearLoggedInUserData, so callers testing for a logged-out state must treat both as
        // absent.
        return sharedPref.getString(USER_ID, null);
    }

    public void putUserTypeId(String userTypeId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USER_TYPE_ID, userTypeId);
        editor.commit();
    }

    public String getUserTypeId() {
        return sharedPref.getString(USER_TYPE_ID, null);
    }

    public void putEmail(String email) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getEmail() {
        return sharedPref.getString(EMAIL, null);
    }

    public void putCountryCode(String countryCode) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(COUNTRY_CODE, countryCode);
        editor.commit();
    }

    public String getCountryCode() {
        return sharedPref.getString(COUNTRY_CODE, null);
    }

    public void putPhone(String phone) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return sharedPref.getString(PHONE, null);
    }

    public void putPassword(String password) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    public String getPassword() {
        return sharedPref.getString(PASSWORD, null);
    }

    public void putSocialId(String socialId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SOCIAL_ID, socialId);
        editor.commit();
    }

    public String getSocialId() {
        return sharedPref.getString(SOCIAL_ID, null);
    }

    public void putDeviceToken(String deviceToken) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(DEVICE_TOKEN, deviceToken);
        editor.commit();
    }

    public String getDeviceToken() {
        return sharedPref.getString(DEVICE_TOKEN, null);
    }

    public void putSessionToken(String sessionToken) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SESSION_TOKEN, sessionToken);
        editor.commit();
    }

    public String getSessionToken() {
        return sharedPref.getString(SESSION_TOKEN, null);
    }

    public void putLoginBy(String loginBy) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(LOGIN_BY, loginBy);
        editor.commit();
    }

    public String getLoginBy() {
        // Falls back to "manual" when nothing was stored, so a fresh install reads as a manual
        // login rather than null.
        return sharedPref.getString(LOGIN_BY, "manual");
    }

    public void putKeepUserLoggedIn(boolean keepUserLoggedIn) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(KEEP_USER_LOGGED_IN, keepUserLoggedIn);
        editor.commit();
    }

    public boolean getKeepUserLoggedIn() {
        // False by default, which matches the value clearLoggedInUserData writes back.
        return sharedPref.getBoolean(KEEP_USER_LOGGED_IN, false);
    }

    public void putMsisdnOtpValidated(String msisdnOtpValidated) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(MSISDN_OTP_VALIDATED, msisdnOtpValidated);
        editor.commit();
    }

    public String getMsisdnOtpValidated() {
        return sharedPref.getString(MSISDN_OTP_VALIDATED, null);
    }

    public void putHomeDetailId(String homeDetailId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(HOME_DETAIL_ID, homeDetailId);
        editor.commit();
    }

    public String getHomeDetailId() {
        return sharedPref.getString(HOME_DETAIL_ID, null);
    }

    public void putOfficeDetailId(String officeDetailId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(OFFICE_DETAIL_ID, officeDetailId);
        editor.commit();
    }

    public String getOfficeDetailId() {
        return sharedPref.getString(OFFICE_DETAIL_ID, null);
    }

    public void putVehicleDetailId(String vehicleDetailId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(VEHICLE_DETAIL_ID, vehicleDetailId);
        editor.commit();
    }

    public String getVehicleDetailId() {
        return sharedPref.getString(VEHICLE_DETAIL_ID, null);
    }

    /**
     * Overwrites eleven string keys with "" and the keep-logged-in flag with false instead of
     * removing them, issuing twelve separate commits; device token, country code, login type,
     * coordinates, bearing, authorization and notification message are left as they were.
     */
    public void clearLoggedInUserData() {
        putUserId("");
        putSessionToken("");
        putEmail("");
        putPassword("");
        putPhone("");
        putSocialId("");
        putUserTypeId("");
        putMsisdnOtpValidated("");
        putHomeDetailId("");
        putOfficeDetailId("");
        putVehicleDetailId("");
        putKeepUserLoggedIn(false);
    }

    public void putLatitude(double latitude) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // The double is narrowed to a float, so precision drops to about seven significant digits,
        // for example 12.3456789 is read back near 12.345679.
        editor.putFloat(LATITUDE, (float) latitude);
        editor.commit();
    }

    public double getLatitude() {
        // Returns 0.0 when no latitude was saved, which cannot be told apart from a real stored
        // coordinate of zero; the float is widened back to double on return.
        return sharedPref.getFloat(LATITUDE, (float) 0.0);
    }

    public void putLongitude(double longitude) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(LONGITUDE, (float) longitude);
        editor.commit();
    }

    public double getLongitude() {
        // Same float default and widening as getLatitude.
        return sharedPref.getFloat(LONGITUDE, (float) 0.0);
    }

    public void setBearing(String bearing) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(BEARING, bearing);
        editor.commit();
    }

    public String getBearing() {
        // Empty string rather than null when no bearing was saved.
        return sharedPref.getString(BEARING, "");
    }

    public String getAUTH() {
        // Empty string when unset, so a caller checking only for null will treat a missing value
        // as present.
        return sharedPref.getString(AUTH,"");
    }

    public void setAuth(String auth) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(AUTH,auth);
        editor.commit();
    }

    public void setNotificationMessage(String notificationMessage) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(NOTIFICATION_MESSAGE,notificationMessage);
        editor.commit();
    }

    public String getNotificationMessage() {
        // Empty string when no message was stored.
        return sharedPref.getString(NOTIFICATION_MESSAGE, "");
    }

}
