/*
 * Holds one vehicle record parsed from JSON by Gson, including paging counters, audit and device
 * fields, and car attributes such as colour, brand, model, registration and company. Gson fills
 * the fields by reflection through their @SerializedName keys, so the getters and setters play no
 * part in the JSON mapping. Every field is a nullable wrapper or reference, and a key missing from
 * the payload leaves its field null. Fields declared as Object take whatever Gson builds for an
 * untyped value, so callers must check the runtime type before casting.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the whole record go through Java serialization, but that succeeds only if
 * every non-null Object field also holds a serializable value at that moment.
 */
public class FleetCarDetails implements Serializable {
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
     * The three paging counters are Integer rather than int so that a payload without them stays
     * null and is not read as zero; unboxing them unchecked throws NullPointerException.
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
     * Untyped fields receive Gson's generic values: a JSON number 12 arrives as Double 12.0, a
     * JSON object as a map and an array as a list, so an unchecked cast to Integer or String fails
     * at runtime.
     */
    @SerializedName("applicationId")
    @Expose
    private Object applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private Object applicationVersion;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    @SerializedName("deviceImei")
    @Expose
    private Object deviceImei;
    @SerializedName("deviceModel")
    @Expose
    private Object deviceModel;
    @SerializedName("deviceToken")
    @Expose
    private Object deviceToken;
    @SerializedName("osVersion")
    @Expose
    private Object osVersion;
    @SerializedName("tId")
    @Expose
    private Object tId;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
    /**
     * Stored as the raw text from the payload with no date parsing, so any ordering or arithmetic
     * on it must parse the string first.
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
     * Kept as free text; nothing in this class limits which status values are accepted.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("countryCode")
    @Expose
    private Object countryCode;
    @SerializedName("countryDialingCode")
    @Expose
    private Object countryDialingCode;
    @SerializedName("currency")
    @Expose
    private Object currency;
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    /**
     * The colour arrives twice, as a numeric id here and as text in the next field, and the two
     * are set independently with no check that they agree.
     */
    @SerializedName("colorId")
    @Expose
    private Integer colorId;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("photo")
    @Expose
    private Object photo;
    /**
     * Kept as the text sent by the server; nothing here resolves or validates it, while the
     * untyped photo field above is separate and may be null even when this is set.
     */
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
    @SerializedName("brandNameId")
    @Expose
    private Integer brandNameId;
    /**
     * Vehicle and registration numbers are separate strings with no cross-check, so code that
     * shows one must not assume the other is filled.
     */
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("registrationNo")
    @Expose
    private String registrationNo;
    /**
     * The record's id is an Integer, so comparing two records with == compares boxes; use equals,
     * and guard against null before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("registrationYear")
    @Expose
    private String registrationYear;
    @SerializedName("companyId")
    @Expose
    private Integer companyId;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("modelId")
    @Expose
    private Integer modelId;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("appUserId")
    @Expose
    private Integer appUserId;
    @SerializedName("officeBuildingName")
    @Expose
    private Object officeBuildingName;
    /**
     * A nested user object is held as Object, so Gson leaves it as a generic map instead of a
     * typed model and callers read its keys by name.
     */
    @SerializedName("appUserDTO")
    @Expose
    private Object appUserDTO;

    /**
     * Boolean rather than boolean, so three states exist: true, false, and null when the key is
     * absent.
     */
    @SerializedName("isPrimary")
    @Expose
    private Boolean isPrimary;

    /**
     * Plain accessors with no copying or validation; a getter returns the stored reference itself,
     * so changing a returned map or list changes this record.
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

    /**
     * Returns null when the key was absent; for example, passing getPagingStartOfRecords()
     * straight into an int parameter with the key missing throws NullPointerException.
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

    /**
     * The accessor is spelled getTId/setTId after the field tId; Gson ignores these names and maps
     * only the field.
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

    /**
     * May return null when the payload lacks the key; an empty string is a different case and is
     * passed through unchanged.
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

    public Integer getColorId() {
        return colorId;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getBrandNameId() {
        return brandNameId;
    }

    public void setBrandNameId(Integer brandNameId) {
        this.brandNameId = brandNameId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    /**
     * Unboxing a null id, as in int x = getId(), throws NullPointerException, so check for null
     * when the record may come from a partial payload.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegistrationYear() {
        return registrationYear;
    }

    public void setRegistrationYear(String registrationYear) {
        this.registrationYear = registrationYear;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    public Object getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(Object officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public Object getAppUserDTO() {
        return appUserDTO;
    }

    public void setAppUserDTO(Object appUserDTO) {
        this.appUserDTO = appUserDTO;
    }

    /**
     * A condition such as if (getIsPrimary()) throws NullPointerException when the key was absent;
     * Boolean.TRUE.equals(getIsPrimary()) treats null as false.
     */
    public Boolean getIsPrimary() {
        return isPrimary;
    }
    /**
     * Stores the value as given, null included, so a later getIsPrimary() can return null even
     * after a setter call.
     */
    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }
}
