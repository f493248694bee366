/*
 * Reads JSON replies from the server, which carry an integer "status" compared with the API
 * success code and often a "data" array. Helpers pull single text fields such as the status, error
 * or message from a reply. The record parsers build a User or CarDetail from the first element of
 * "data", while the list parsers add one model per element to a list the caller supplies.
 * isSuccessWithStoreId writes the login fields of the first element into PreferenceHelper instead
 * of returning an object. Each method parses its own String, and calls share no state apart from
 * the preference store.
 */
package com.valmefen.hitchman.parse;

import android.app.Activity;
import android.text.TextUtils;

import com.valmefen.hitchman.models.CarDetail;
import com.valmefen.hitchman.models.Colour;
import com.valmefen.hitchman.models.Country;
import com.valmefen.hitchman.models.HomeDetail;
import com.valmefen.hitchman.models.OfficeDetail;
import com.valmefen.hitchman.models.User;
import com.valmefen.hitchman.models.VehicleCompany;
import com.valmefen.hitchman.models.VehicleModel;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {

    private static final String TAG = ParseContent.class.getSimpleName();
    private PreferenceHelper mPreferenceHelper;
    /**
     * Top-level keys of each reply. Field names inside the data elements are written as literals
     * in each parser.
     */
    private final String SUCCESS = "success";
    private final String STATUS = "status";
    private final String ERROR = "error";
    private final String MESSAGE = "message";
    private final String ERROR_CODE = "error_code";
    private final String ERROR_MESSAGES = "error_messages";
    private final String DATA = "data";
    private Activity mActivity;

    /**
     * Keeps the Activity and builds a PreferenceHelper from it; only isSuccessWithStoreId uses the
     * helper.
     */
    public ParseContent(Activity mActivity) {
        this.mActivity = mActivity;
        mPreferenceHelper = new PreferenceHelper(mActivity);
    }

    /**
     * Returns false for empty text, text that is not a JSON object, a missing or non-integer
     * "status", or any status other than the success code.
     */
    public boolean isSuccess(String response) {

        if (TextUtils.isEmpty(response))
            return false;

        int status = -1;

        try {
            JSONObject mJsonObject = new JSONObject(response);
            // getInt also accepts a numeric string such as "1", because org.json converts it.
            status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gives the raw "status" value as text, so {"status":3} yields "3". Empty input gives null,
     * while a missing or null status, or unparsable text, gives an empty string, unlike parseError
     * and parseMessage.
     */
    public String parseErrorCode(String response) {
        if (TextUtils.isEmpty(response))
            return null;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            if (!mJsonObject.isNull(STATUS)) {
                return mJsonObject.getString(STATUS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the "error" value as text, converting non-string values. Returns null for empty
     * input, a missing or null key, or unparsable text.
     */
    public String parseError(String response) {
        if (TextUtils.isEmpty(response))
            return null;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            if (!mJsonObject.isNull(ERROR)) {
                return mJsonObject.getString(ERROR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same rules as parseError, applied to the "message" key.
     */
    public String parseMessage(String response) {
        if (TextUtils.isEmpty(response))
            return null;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            if (!mJsonObject.isNull(MESSAGE)) {
                return mJsonObject.getString(MESSAGE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the elements of "error_messages" with a newline after each one, so ["a","b"] gives
     * "a\nb\n". Empty input gives null, but a missing key, an empty array or unparsable text gives
     * an empty string.
     */
    public String parseErrorMessage(String response) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(response))
            return null;

        JSONObject mJsonObject;
        try {
            mJsonObject = new JSONObject(response);

            // has and isNull together skip a key that is absent or set to JSON null.
            if (mJsonObject.has(ERROR_MESSAGES)
                    && !mJsonObject.isNull(ERROR_MESSAGES)) {

                JSONArray mJsonArray = mJsonObject.getJSONArray(ERROR_MESSAGES);
                if (mJsonArray != null && mJsonArray.length() > 0) {

                    for (int i = 0; i < mJsonArray.length(); i++) {
                        // Non-string elements are turned into text by string concatenation.
                        sb.append(mJsonArray.get(i) + "\n");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns true only when the status is the success code and "data" holds at least one object.
     * The fields of that first object go into PreferenceHelper, and later elements are ignored.
     */
    public boolean isSuccessWithStoreId(String response) {
        if (TextUtils.isEmpty(response))
            return false;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            int status = mJsonObject.getInt(STATUS);

            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status != successCode) {
                return false;
            }

            if (mJsonObject.has(DATA) && !mJsonObject.isNull(DATA)) {

                // getJSONArray throws when "data" is not an array; the catch turns that into
                // false.
                JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);
                if (mJsonArray != null && mJsonArray.length() > 0) {

                    JSONObject jsonObject = mJsonArray.getJSONObject(0);

                    if (jsonObject != null) {
                        // The puts happen one at a time. When "loginToken" is missing, the id is
                        // already stored and the method then returns false from the catch.
                        mPreferenceHelper.putUserId(jsonObject.getString("id"));

                        mPreferenceHelper.putSessionToken(jsonObject.getString("loginToken"));
                        // optString gives an empty string for a missing key, so in that case the
                        // stored email and phone are overwritten with empty text.
                        mPreferenceHelper.putEmail(jsonObject.optString("email"));
                        mPreferenceHelper.putPhone(jsonObject.optString("msisdn"));

                        // These optional keys are written only when present and not null;
                        // otherwise the value already in the preferences stays.
                        if (jsonObject.has("socialId") && !jsonObject.isNull("socialId"))
                            mPreferenceHelper.putSocialId(jsonObject.getString("socialId"));

                        if (jsonObject.has("userTypeId") && !jsonObject.isNull("userTypeId"))
                            mPreferenceHelper.putUserTypeId(jsonObject.getString("userTypeId"));

                        if (jsonObject.has("msisdnOtpValidated") && !jsonObject.isNull("msisdnOtpValidated")) {
                            mPreferenceHelper.putMsisdnOtpValidated(jsonObject.optString("msisdnOtpValidated"));
                        }

                        //======= SAVE HOME, OFFICE & CAR ID ========//

                        if (jsonObject.has("userHomeInfoId") && !jsonObject.isNull("userHomeInfoId")) {
                            mPreferenceHelper.putHomeDetailId(jsonObject.getString("userHomeInfoId"));
                        }

                        if (jsonObject.has("userOfficeInfoId") && !jsonObject.isNull("userOfficeInfoId")) {
                            mPreferenceHelper.putOfficeDetailId(jsonObject.getString("userOfficeInfoId"));
                        }

                        if (jsonObject.has("userVehicleInfoId") && !jsonObject.isNull("userVehicleInfoId")) {
                            mPreferenceHelper.putVehicleDetailId(jsonObject.getString("userVehicleInfoId"));
                        }

                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Returns null for empty input, a non-success status, a missing, null or empty "data" array,
     * or any parse failure. Otherwise it returns a User built from the first data element.
     */
    public User parseUser(String response) {
        if (TextUtils.isEmpty(response))
            return null;
        User user = null;

        try {

            JSONObject mJsonObject = new JSONObject(response);

            // A missing "status" throws here, so the result is null, as for any other parse
            // failure.
            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {

                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {

                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);
                    if (mJsonArray != null && mJsonArray.length() > 0) {

                        JSONObject jsonObject = mJsonArray.getJSONObject(0);

                        if (jsonObject != null) {

                            // The user is created before its required fields are read. A missing
                            // or non-integer field after this point therefore returns null rather
                            // than a partly filled User.
                            user = new User();
                            // Unlike isSuccessWithStoreId, this reads the ids with getInt, so a
                            // non-numeric id string makes the whole parse return null.
                            user.setId(jsonObject.getInt("id"));

                            user.setSessionId(jsonObject.getString("loginToken"));
                            user.setEmail(jsonObject.optString("email"));
                            user.setPhoneNumber(jsonObject.optString("msisdn"));

                            if (jsonObject.has("socialId") && !jsonObject.isNull("socialId"))
                                user.setSocialId(jsonObject.getString("socialId"));

                            if (jsonObject.has("userTypeId") && !jsonObject.isNull("userTypeId"))
                                user.setType(jsonObject.getInt("userTypeId"));

                            if (jsonObject.has("msisdnOtpValidated") && !jsonObject.isNull("msisdnOtpValidated")) {
                                user.setMsisdnOtpValidated(jsonObject.optString("msisdnOtpValidated"));
                            }

                            //======= HOME, OFFICE & CAR ID ========//

                            if (jsonObject.has("userHomeInfoId") && !jsonObject.isNull("userHomeInfoId")) {
                                // The three detail ids are set only when present, so absent ones
                                // keep whatever value a new User holds.
                                user.setHomeDetailId(jsonObject.getInt("userHomeInfoId"));
                            }

                            if (jsonObject.has("userOfficeInfoId") && !jsonObject.isNull("userOfficeInfoId")) {
                                user.setOfficeDetailId(jsonObject.getInt("userOfficeInfoId"));
                            }

                            if (jsonObject.has("userVehicleInfoId") && !jsonObject.isNull("userVehicleInfoId")) {
                                user.setCarDetailId(jsonObject.getInt("userVehicleInfoId"));
                            }

                            // fullName and carpoolId are set only on the User;
                            // isSuccessWithStoreId does not store them.
                            if (jsonObject.has("fullName") && !jsonObject.isNull("fullName"))
                                user.setFullName(jsonObject.getString("fullName"));

                            if (jsonObject.has("carpoolId") && !jsonObject.isNull("carpoolId"))
                                user.setCarpoolId(jsonObject.getString("carpoolId"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            user = null;
        }
        return user;
    }

    /**
     * Adds one VehicleCompany per element of "data" to the caller's list and returns that same
     * list. A non-success status adds nothing. If an element lacks "id" or "company", the elements
     * before it stay added and the rest are skipped.
     */
    public ArrayList<VehicleCompany> parseVehicleCompany(String response, ArrayList<VehicleCompany> vehicleCompanyList) {
        VehicleCompany vehicleCompany;
        try {
            // Unparsable text, including an empty string, throws here and is caught, leaving the
            // list unchanged.
            JSONObject mJsonObject = new JSONObject(response);
            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {

                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);

                    for (int i = 0; i < mJsonArray.length(); i++) {
                        // getJSONObject throws when an element is not an object, which ends the
                        // loop just as a missing key does.
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);

                        vehicleCompany = new VehicleCompany();
                        vehicleCompany.setId(jsonObject.getInt("id"));
                        vehicleCompany.setName(jsonObject.getString("company"));
                        vehicleCompanyList.add(vehicleCompany);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vehicleCompanyList;
    }

    /**
     * Works like parseVehicleCompany, and also reads the integer "companyId" into each model; a
     * model without it stops the loop at that element.
     */
    public ArrayList<VehicleModel> parseVehicleModel(String response, ArrayList<VehicleModel> vehicleModelList) {
        VehicleModel vehicleModel;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {

                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);

                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);

                        vehicleModel = new VehicleModel();
                        vehicleModel.setId(jsonObject.getInt("id"));
                        vehicleModel.setCompanyId(jsonObject.getInt("companyId"));
                        vehicleModel.setName(jsonObject.getString("model"));
                        vehicleModelList.add(vehicleModel);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vehicleModelList;
    }

    /**
     * Same pattern as parseVehicleCompany, reading "id" and "name" for each colour.
     */
    public ArrayList<Colour> parseColour(String response, ArrayList<Colour> colourList) {
        Colour colour;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {

                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);

                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);
                        colour = new Colour();
                        colour.setId(jsonObject.getInt("id"));
                        colour.setName(jsonObject.getString("name"));
                        colourList.add(colour);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return colourList;
    }

    /**
     * Same pattern again. Each country needs "id", "name" and "code", and a missing one stops the
     * loop at that element.
     */
    public ArrayList<Country> parseCountry(String response, ArrayList<Country> countryList) {
        Country country;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {

                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);

                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);
                        country = new Country();
                        country.setId(jsonObject.getInt("id"));
                        country.setName(jsonObject.getString("name"));
                        country.setCode(jsonObject.getString("code"));
                        countryList.add(country);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryList;
    }

    public HomeDetail parseHomeInfo(String response) {

        if (TextUtils.isEmpty(response))
            return null;

        return null;
    }

    public OfficeDetail parseOfficeInfo(String response) {

        if (TextUtils.isEmpty(response))
            return null;

        return null;
    }

    /**
     * As in parseUser, the CarDetail exists before "companyId", "modelId", "colorId", "vehicleNo"
     * and "registrationNo" are read. If one is missing, null is returned rather than a partly
     * filled car.
     */
    public CarDetail parseVehicle(String response) {
        if (TextUtils.isEmpty(response))
            return null;
        // Stays null for empty input, a non-success status, or a missing or empty "data" array.
        // Only the first data element is read.
        CarDetail car = null;
        try {

            JSONObject mJsonObject = new JSONObject(response);

            int status = mJsonObject.getInt(STATUS);
            int successCode = Constants.API_STATUS.SUCCESS.getValue();
            if (status == successCode) {
                if (mJsonObject.has(DATA)
                        && !mJsonObject.isNull(DATA)) {
                    JSONArray mJsonArray = mJsonObject.getJSONArray(DATA);
                    if (mJsonArray != null && mJsonArray.length() > 0) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(0);
                        if (jsonObject != null) {
                            car = new CarDetail();
                            car.setId(jsonObject.getInt("id"));
                            car.setCompanyId(jsonObject.getInt("companyId"));
                            car.setModelId(jsonObject.getInt("modelId"));
                            car.setColorId(jsonObject.getInt("colorId"));
                            car.setNumber(jsonObject.getString("vehicleNo"));
                            // registrationYear and officeBuildingName are optional and default to
                            // an empty string.
                            car.setRegistrationYear(jsonObject.optString("registrationYear"));
                            car.setOfficeBuildingName(jsonObject.optString("officeBuildingName"));
                            // registrationNo is read last, yet a missing value still discards the
                            // whole car, because the catch resets car to null.
                            car.setRegistration(jsonObject.getString("registrationNo"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            car = null;
        }


        return car;
    }


}
