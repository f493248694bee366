/*
 * Holds one pricing record for an invited-rider package as Gson reads it from or writes it to
 * JSON: per-kilometre amounts for the driver, the rider and a share field, plus package, company,
 * record and rider-count values. Alongside these it carries request metadata such as device,
 * location and app fields, and paging counters and sort settings. The class has no logic: each
 * private field maps to a JSON key through @SerializedName, Gson fills the fields directly by
 * reflection, and app code reaches them through plain getter and setter pairs.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")

public  class InvitedRiderPackagePricingDTO {

    /**
     * Fields typed Object accept any JSON value: Gson stores numbers as Double, strings as String,
     * objects as maps and arrays as lists, so a JSON 7 here reads back as 7.0.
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

    /**
     * createdDate keeps the raw JSON string with no date parsing, while updatedDate below is an
     * Object, so the two can hold different Java types.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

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
     * The three Integer paging counters need whole numbers in the JSON: 12.0 reads as 12, but 12.5
     * makes Gson throw and fail the whole parse.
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

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The JSON key is tId exactly as written; Gson matches on the annotation, not on the getTId
     * and setTId accessor names.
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

    /**
     * userId and userSessionId are stored as Integer, but their getters further down return them
     * typed as Object.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("userSessionId")
    @Expose
    private Integer userSessionId;

    @SerializedName("companyId")
    @Expose
    private Integer companyId;

    /**
     * Per-km amounts must be whole numbers; a JSON value of 3.75 makes deserialization throw
     * rather than round.
     */
    @SerializedName("driverEarningPerKm")
    @Expose
    private Integer driverEarningPerKm;

    @SerializedName("hitchmanSharePerKm")
    @Expose
    private Integer hitchmanSharePerKm;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("numberOfRiders")
    @Expose
    private Integer numberOfRiders;

    @SerializedName("packageId")
    @Expose
    private Integer packageId;

    @SerializedName("riderPaymentPerKm")
    @Expose
    private Integer riderPaymentPerKm;

    /**
     * The accessors below only read or write the matching field, with no validation. Setting a
     * field to null makes Gson leave that key out when serializing unless serializeNulls() is
     * enabled.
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

    /**
     * Returns the string exactly as received, so any date handling is left to the caller.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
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

    /**
     * If the JSON held a number, the location value is a Double boxed as Object, so callers cast
     * accordingly.
     */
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

    /**
     * Null when the response omitted this key; unboxing into an int would then throw
     * NullPointerException.
     */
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

    /**
     * Returns the Integer field typed as Object, so a caller needs a cast to Integer before using
     * it as a number, even though setUserId takes an Integer.
     */
    public Object getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Like getUserId, this returns the Integer session id typed as Object.
     */
    public Object getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(Integer userSessionId) {
        this.userSessionId = userSessionId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    /**
     * The per-km getters return the boxed value or null unchanged; for a record with
     * driverEarningPerKm 8 and riderPaymentPerKm 10 they hand back 8 and 10, and nothing here
     * derives one amount from another.
     */
    public Integer getDriverEarningPerKm() {
        return driverEarningPerKm;
    }

    public void setDriverEarningPerKm(Integer driverEarningPerKm) {
        this.driverEarningPerKm = driverEarningPerKm;
    }

    public Integer getHitchmanSharePerKm() {
        return hitchmanSharePerKm;
    }

    public void setHitchmanSharePerKm(Integer hitchmanSharePerKm) {
        this.hitchmanSharePerKm = hitchmanSharePerKm;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * numberOfRiders is stored as sent; nothing here checks that it is positive.
     */
    public Integer getNumberOfRiders() {
        return numberOfRiders;
    }

    public void setNumberOfRiders(Integer numberOfRiders) {
        this.numberOfRiders = numberOfRiders;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public Integer getRiderPaymentPerKm() {
        return riderPaymentPerKm;
    }

    public void setRiderPaymentPerKm(Integer riderPaymentPerKm) {
        this.riderPaymentPerKm = riderPaymentPerKm;
    }

}
