/*
 * Holds one emergency contact record for JSON exchange through Gson, with a plain getter and
 * setter for each field. Gson maps each key to the field of the same name when parsing and reads
 * the fields back when writing, without using the accessors. The contact data are the name, mobile
 * number, verification state, owning app user id and optional coordinates. Alongside them sit the
 * same device, audit and paging fields that other models in this package carry. No field has an
 * initializer, so keys missing from the JSON leave their fields null.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmergencyContact {
    /**
     * Declared as Object, so a nested JSON object under this key is stored as a generic map, not a
     * typed user model. Callers must treat it as a map or convert it themselves.
     */
    @SerializedName("appUserDTO")
    @Expose
    private Object appUserDTO;
    /**
     * appUserId is an Integer, while the nested appUserDTO above is untyped. A whole number here
     * is read exactly, and a fractional value makes the parse fail.
     */
    @SerializedName("appUserId")
    @Expose
    private Integer appUserId;
    @SerializedName("applicationId")
    @Expose
    private Object applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private Object applicationVersion;
    @SerializedName("countryCode")
    @Expose
    private Object countryCode;
    @SerializedName("countryDialingCode")
    @Expose
    private Object countryDialingCode;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    @SerializedName("currency")
    @Expose
    private Object currency;
    @SerializedName("deviceImei")
    @Expose
    private Object deviceImei;
    @SerializedName("deviceModel")
    @Expose
    private Object deviceModel;
    @SerializedName("deviceToken")
    @Expose
    private Object deviceToken;
    /**
     * The record's own id is an Integer and stays null for a contact whose JSON has no "id" key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The coordinates are Object, so Gson stores a JSON number as Double and a quoted value as
     * String. For example, 12.5 becomes Double 12.5 and "12.5" becomes the String "12.5", and
     * callers must handle both.
     */
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    /**
     * Kept as a String, so text such as a leading plus sign or leading zeros passes through
     * unchanged. A bare JSON number here is stored as its text form.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Declared as Object, so an OTP sent as a number comes back as a Double, for example 1234 as
     * 1234.0, and a quoted OTP comes back as a String.
     */
    @SerializedName("mobileNumberOtp")
    @Expose
    private Object mobileNumberOtp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("osVersion")
    @Expose
    private Object osVersion;
    @SerializedName("pagingLastRecordId")
    @Expose
    private Object pagingLastRecordId;
    @SerializedName("pagingPageNumber")
    @Expose
    private Object pagingPageNumber;
    @SerializedName("pagingRowsToDisplay")
    @Expose
    private Object pagingRowsToDisplay;
    @SerializedName("pagingSortDirection")
    @Expose
    private Object pagingSortDirection;
    @SerializedName("pagingSortIndex")
    @Expose
    private Object pagingSortIndex;
    @SerializedName("pagingStartOfRecords")
    @Expose
    private Integer pagingStartOfRecords;
    @SerializedName("pagingTotalPages")
    @Expose
    private Integer pagingTotalPages;
    @SerializedName("pagingTotalRecords")
    @Expose
    private Integer pagingTotalRecords;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tId")
    @Expose
    private Object tId;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
    /**
     * updatedDate is typed as String while createdDate above is Object. A date sent as a JSON
     * object would fail to parse here but would be accepted for createdDate.
     */
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("userId")
    @Expose
    private Object userId;
    @SerializedName("userSessionId")
    @Expose
    private Object userSessionId;
    /**
     * Verification state is kept as a raw String and is not parsed into a boolean. A JSON true is
     * stored as the text "true".
     */
    @SerializedName("verified")
    @Expose
    private String verified;

    /**
     * The accessors follow a different order from the field declarations. Gson works from the
     * fields, so reordering these methods does not change the JSON.
     */
    public Object getPagingLastRecordId() {
        return pagingLastRecordId;
    }

    public void setPagingLastRecordId(Object pagingLastRecordId) {
        this.pagingLastRecordId = pagingLastRecordId;
    }

    public Object getPagingPageNumber() {
        return pagingPageNumber;
    }

    public void setPagingPageNumber(Object pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    public Object getPagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    public void setPagingRowsToDisplay(Object pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    public Object getPagingSortDirection() {
        return pagingSortDirection;
    }

    public void setPagingSortDirection(Object pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    public Object getPagingSortIndex() {
        return pagingSortIndex;
    }

    public void setPagingSortIndex(Object pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    public Integer getPagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    public void setPagingStartOfRecords(Integer pagingStartOfRecords) {
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    public Integer getPagingTotalPages() {
        return pagingTotalPages;
    }

    public void setPagingTotalPages(Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    public Integer getPagingTotalRecords() {
        return pagingTotalRecords;
    }

    public void setPagingTotalRecords(Integer pagingTotalRecords) {
        this.pagingTotalRecords = pagingTotalRecords;
    }

    public Object getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Object applicationId) {
        this.applicationId = applicationId;
    }

    public Object getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(Object applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(Object deviceImei) {
        this.deviceImei = deviceImei;
    }

    public Object getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(Object deviceModel) {
        this.deviceModel = deviceModel;
    }

    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Object getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(Object osVersion) {
        this.osVersion = osVersion;
    }

    public Object getTId() {
        return tId;
    }

    public void setTId(Object tId) {
        this.tId = tId;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Returns the date text exactly as received, with no parsing or format check.
     */
    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(Object userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public Object getCountryDialingCode() {
        return countryDialingCode;
    }

    public void setCountryDialingCode(Object countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    public Object getCurrency() {
        return currency;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Returns whatever Gson produced for the OTP key, so callers must check the runtime type
     * before using it.
     */
    public Object getMobileNumberOtp() {
        return mobileNumberOtp;
    }

    public void setMobileNumberOtp(Object mobileNumberOtp) {
        this.mobileNumberOtp = mobileNumberOtp;
    }

    /**
     * Returns the raw verification text, so callers compare strings to decide whether the contact
     * is verified.
     */
    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public Object getAppUserDTO() {
        return appUserDTO;
    }

    /**
     * Any object may be stored here. When writing JSON, Gson serializes it using the runtime type
     * of the stored value.
     */
    public void setAppUserDTO(Object appUserDTO) {
        this.appUserDTO = appUserDTO;
    }


}
