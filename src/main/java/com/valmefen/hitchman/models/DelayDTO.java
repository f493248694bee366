/*
 * Holds one delay record as it travels to or from JSON through Gson, with one field per JSON key
 * and a plain getter and setter for each. Gson fills the fields directly by reflection when it
 * parses, so the accessors are only for application code. The record carries delay data (minutes,
 * type, pickup type, id) next to device, session, audit and paging fields. Each field is a boxed
 * or reference type with no initializer, so any key missing from the JSON leaves its field null.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelayDTO {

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
    @SerializedName("locationLat")
    @Expose
    private Object locationLat;
    @SerializedName("locationLong")
    @Expose
    private Object locationLong;
    @SerializedName("osVersion")
    @Expose
    private Object osVersion;
    /**
     * The paging fields declared as Object take whatever JSON type arrives. Gson turns a number
     * into Double, so "pagingPageNumber": 3 is read back as 3.0 and must be cast before use.
     */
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
    /**
     * Unlike the Object paging fields above, these three are Integer, so Gson parses them as whole
     * numbers. A value such as 2.5 fails the whole parse instead of being stored.
     */
    @SerializedName("pagingStartOfRecords")
    @Expose
    private Integer pagingStartOfRecords;
    @SerializedName("pagingTotalPages")
    @Expose
    private Integer pagingTotalPages;
    @SerializedName("pagingTotalRecords")
    @Expose
    private Integer pagingTotalRecords;
    /**
     * Status is a String. A JSON number or boolean under this key is still stored as its text
     * form, so 1 becomes "1".
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key is "tId" with a lower-case t. The accessors below are named getTId and setTId.
     */
    @SerializedName("tId")
    @Expose
    private Object tId;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
    @SerializedName("updatedDate")
    @Expose
    private Object updatedDate;
    @SerializedName("userId")
    @Expose
    private Object userId;
    @SerializedName("userSessionId")
    @Expose
    private Object userSessionId;

    /**
     * These four Integer fields are the delay-specific data. The code gives delayType and
     * pickupType no fixed set of values, so any whole number is accepted.
     */
    @SerializedName("delayTimeMinutes")
    @Expose
    private Integer delayTimeMinutes;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("delayType")
    @Expose
    private Integer delayType;
    @SerializedName("pickupType")
    @Expose
    private Integer pickupType;

    /**
     * Each getter returns the stored reference as it is, and each setter replaces it with no
     * checks. Null is accepted everywhere and no value is copied.
     */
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

    public Object getCurrency() {
        return currency;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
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

    public Object getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Object locationLat) {
        this.locationLat = locationLat;
    }

    public Object getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(Object locationLong) {
        this.locationLong = locationLong;
    }

    public Object getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(Object osVersion) {
        this.osVersion = osVersion;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The capital T in getTId and setTId maps to the lower-case field tId. Gson reads the field
     * directly, so this naming does not affect the JSON.
     */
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

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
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

    /**
     * Returns null when the key was absent or null in the JSON. Unboxing it into an int without a
     * check throws a NullPointerException.
     */
    public Integer getDelayTimeMinutes() {
        return delayTimeMinutes;
    }

    public void setDelayTimeMinutes(Integer delayTimeMinutes) {
        this.delayTimeMinutes = delayTimeMinutes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDelayType() {
        return delayType;
    }

    public void setDelayType(Integer delayType) {
        this.delayType = delayType;
    }

    public Integer getPickupType() {
        return pickupType;
    }

    /**
     * Accepts null. Gson's default settings then leave "pickupType" out when this object is
     * written back to JSON.
     */
    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

}
