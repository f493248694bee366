/*
 * Holds one record of a JSON payload that Gson reads into or writes from these private fields,
 * with one getter and one setter per field and no other logic. The @SerializedName keys tie each
 * field to a JSON property. @Expose matters only when the Gson instance is built to exclude fields
 * without that annotation. No field is validated, defaulted or derived from another, so an
 * instance carries only what was set or parsed. No call order is needed.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelReasonVO {
    /**
     * Fields typed Object take whatever JSON value arrives under their key. With Gson's default
     * object handling, a string stays a String, a number becomes a Double, a nested object becomes
     * a Map, an array becomes a List, and an absent key or JSON null leaves the field null.
     */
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
     * Because this is Object, a JSON number such as 12.5 arrives as Double 12.5, while a quoted
     * "12.5" stays a String. A reader must check the runtime type before converting the value.
     */
    @SerializedName("locationLat")
    @Expose
    private Object locationLat;
    @SerializedName("locationLong")
    @Expose
    private Object locationLong;
    @SerializedName("osVersion")
    @Expose
    private Object osVersion;
    @SerializedName("pagingLastRecordId")
    @Expose
    private Object pagingLastRecordId;
    /**
     * Although page numbers look integral, a JSON 3 read into this Object field becomes Double 3.0
     * by default. Casting the getter's result straight to Integer would therefore throw
     * ClassCastException.
     */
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
     * Unlike the Object paging fields above, the three fields from here on are Integer. Gson
     * therefore parses them as whole numbers, and a fractional value such as 2.5 makes the whole
     * parse fail with a syntax exception rather than being truncated.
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
     * The status arrives as a String. Its allowed values are not checked here, so any text the
     * payload holds is kept as is.
     */
    @SerializedName("status")
    @Expose
    private String status;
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
     * Null when the payload omits it. Code that sorts records by this value and unboxes it to int
     * would throw NullPointerException on such a record.
     */
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    /**
     * Boxed Integer, so an absent id reads as null rather than 0. Comparing two ids with ==
     * compares references and can be false for equal numbers outside the small cached range.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Whole-number type code, parsed like the other Integer fields. What each number stands for is
     * not defined in this class, and any integer is accepted.
     */
    @SerializedName("reasonType")
    @Expose
    private Integer reasonType;
    /**
     * The reason text, kept exactly as received. An absent key leaves it null, not an empty
     * string.
     */
    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * 
     * @return
     *     The applicationId
     */
    public Object getApplicationId() {
        // Returns the stored reference itself. If Gson filled this field with a Map or List,
        // changes made through the returned object also change this instance.
        return applicationId;
    }

    /**
     * 
     * @param applicationId
     *     The applicationId
     */
    public void setApplicationId(Object applicationId) {
        // Stores any object, including null, with no type check. With Gson's default settings, a
        // null field is left out of the JSON it writes instead of being written as null.
        this.applicationId = applicationId;
    }

    /**
     * 
     * @return
     *     The applicationVersion
     */
    public Object getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * 
     * @param applicationVersion
     *     The applicationVersion
     */
    public void setApplicationVersion(Object applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     * 
     * @return
     *     The countryCode
     */
    public Object getCountryCode() {
        return countryCode;
    }

    /**
     * 
     * @param countryCode
     *     The countryCode
     */
    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 
     * @return
     *     The countryDialingCode
     */
    public Object getCountryDialingCode() {
        return countryDialingCode;
    }

    /**
     * 
     * @param countryDialingCode
     *     The countryDialingCode
     */
    public void setCountryDialingCode(Object countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    /**
     * 
     * @return
     *     The createdBy
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    /**
     * 
     * @param createdBy
     *     The createdBy
     */
    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    public Object getCreatedDate() {
        return createdDate;
    }

    /**
     * 
     * @param createdDate
     *     The createdDate
     */
    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public Object getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    /**
     * 
     * @return
     *     The deviceImei
     */
    public Object getDeviceImei() {
        return deviceImei;
    }

    /**
     * 
     * @param deviceImei
     *     The deviceImei
     */
    public void setDeviceImei(Object deviceImei) {
        this.deviceImei = deviceImei;
    }

    /**
     * 
     * @return
     *     The deviceModel
     */
    public Object getDeviceModel() {
        return deviceModel;
    }

    /**
     * 
     * @param deviceModel
     *     The deviceModel
     */
    public void setDeviceModel(Object deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * 
     * @return
     *     The deviceToken
     */
    public Object getDeviceToken() {
        return deviceToken;
    }

    /**
     * 
     * @param deviceToken
     *     The deviceToken
     */
    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * 
     * @return
     *     The locationLat
     */
    public Object getLocationLat() {
        return locationLat;
    }

    /**
     * 
     * @param locationLat
     *     The locationLat
     */
    public void setLocationLat(Object locationLat) {
        this.locationLat = locationLat;
    }

    /**
     * 
     * @return
     *     The locationLong
     */
    public Object getLocationLong() {
        return locationLong;
    }

    /**
     * 
     * @param locationLong
     *     The locationLong
     */
    public void setLocationLong(Object locationLong) {
        this.locationLong = locationLong;
    }

    /**
     * 
     * @return
     *     The osVersion
     */
    public Object getOsVersion() {
        return osVersion;
    }

    /**
     * 
     * @param osVersion
     *     The osVersion
     */
    public void setOsVersion(Object osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * 
     * @return
     *     The pagingLastRecordId
     */
    public Object getPagingLastRecordId() {
        // May hold a Double, String, Map, List or null depending on the payload, as described for
        // the Object fields.
        return pagingLastRecordId;
    }

    /**
     * 
     * @param pagingLastRecordId
     *     The pagingLastRecordId
     */
    public void setPagingLastRecordId(Object pagingLastRecordId) {
        this.pagingLastRecordId = pagingLastRecordId;
    }

    /**
     * 
     * @return
     *     The pagingPageNumber
     */
    public Object getPagingPageNumber() {
        return pagingPageNumber;
    }

    /**
     * 
     * @param pagingPageNumber
     *     The pagingPageNumber
     */
    public void setPagingPageNumber(Object pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    /**
     * 
     * @return
     *     The pagingRowsToDisplay
     */
    public Object getPagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    /**
     * 
     * @param pagingRowsToDisplay
     *     The pagingRowsToDisplay
     */
    public void setPagingRowsToDisplay(Object pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    /**
     * 
     * @return
     *     The pagingSortDirection
     */
    public Object getPagingSortDirection() {
        return pagingSortDirection;
    }

    /**
     * 
     * @param pagingSortDirection
     *     The pagingSortDirection
     */
    public void setPagingSortDirection(Object pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    /**
     * 
     * @return
     *     The pagingSortIndex
     */
    public Object getPagingSortIndex() {
        return pagingSortIndex;
    }

    /**
     * 
     * @param pagingSortIndex
     *     The pagingSortIndex
     */
    public void setPagingSortIndex(Object pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    /**
     * 
     * @return
     *     The pagingStartOfRecords
     */
    public Integer getPagingStartOfRecords() {
        // Returns null when the payload had no such key. Callers doing arithmetic on it must test
        // for null first.
        return pagingStartOfRecords;
    }

    /**
     * 
     * @param pagingStartOfRecords
     *     The pagingStartOfRecords
     */
    public void setPagingStartOfRecords(Integer pagingStartOfRecords) {
        // Any Integer is accepted, including null and negative values, since nothing here enforces
        // a range.
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    /**
     * 
     * @return
     *     The pagingTotalPages
     */
    public Integer getPagingTotalPages() {
        return pagingTotalPages;
    }

    /**
     * 
     * @param pagingTotalPages
     *     The pagingTotalPages
     */
    public void setPagingTotalPages(Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    /**
     * 
     * @return
     *     The pagingTotalRecords
     */
    public Integer getPagingTotalRecords() {
        return pagingTotalRecords;
    }

    /**
     * 
     * @param pagingTotalRecords
     *     The pagingTotalRecords
     */
    public void setPagingTotalRecords(Integer pagingTotalRecords) {
        this.pagingTotalRecords = pagingTotalRecords;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        // Returns the String as parsed, so comparisons should handle null.
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The tId
     */
    public Object getTId() {
        // The getter name capitalises the t of tId. Bean-style tools that derive property names
        // from method names may therefore see it as "TId", while Gson uses the field and its
        // annotation instead.
        return tId;
    }

    /**
     * 
     * @param tId
     *     The tId
     */
    public void setTId(Object tId) {
        this.tId = tId;
    }

    /**
     * 
     * @return
     *     The updatedBy
     */
    public Object getUpdatedBy() {
        return updatedBy;
    }

    /**
     * 
     * @param updatedBy
     *     The updatedBy
     */
    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * 
     * @return
     *     The updatedDate
     */
    public Object getUpdatedDate() {
        return updatedDate;
    }

    /**
     * 
     * @param updatedDate
     *     The updatedDate
     */
    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Object getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The userSessionId
     */
    public Object getUserSessionId() {
        return userSessionId;
    }

    /**
     * 
     * @param userSessionId
     *     The userSessionId
     */
    public void setUserSessionId(Object userSessionId) {
        this.userSessionId = userSessionId;
    }

    /**
     * 
     * @return
     *     The displayOrder
     */
    public Integer getDisplayOrder() {
        // Null when absent, so unboxing the result needs a null check or a fallback value.
        return displayOrder;
    }

    /**
     * 
     * @param displayOrder
     *     The displayOrder
     */
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        // Replaces the id without any check for null or duplicates against other instances.
        this.id = id;
    }

    /**
     * 
     * @return
     *     The reasonType
     */
    public Integer getReasonType() {
        return reasonType;
    }

    /**
     * 
     * @param reasonType
     *     The reasonType
     */
    public void setReasonType(Integer reasonType) {
        // Stores the type code unchecked; any integer or null is kept.
        this.reasonType = reasonType;
    }

    /**
     * 
     * @return
     *     The reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * 
     * @param reason
     *     The reason
     */
    public void setReason(String reason) {
        // Stores the text unchecked; null or empty strings are kept as given.
        this.reason = reason;
    }
}
