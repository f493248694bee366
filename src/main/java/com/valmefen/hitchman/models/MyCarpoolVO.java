/*
 * Holds one carpool record as Gson reads it from JSON and writes it back, with no logic beyond
 * plain getters and setters. Each field is bound to the JSON key named in its @SerializedName, so
 * a Java field can be renamed freely but changing the annotation string changes which key fills
 * it. @Expose only matters when the Gson instance is built to skip fields without it; then every
 * field here is still read and written. Callers fill it through Gson or the setters and read it
 * back through the getters, with no required call order.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so Gson can build an instance normally and
 * field initializers run before any JSON values are applied.
 */
public class MyCarpoolVO {

    /**
     * Fields typed Object take whatever JSON type arrives: with Gson's default settings a number
     * becomes a Double, text a String, an object a map and an array a list. Callers must check the
     * runtime type before casting, and an absent or null key leaves the field null.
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
     * These paging counts are Integer, so an absent key leaves null and auto-unboxing into an int
     * then throws NullPointerException. A JSON number with a fractional part, for example 2.5,
     * makes Gson fail the whole parse rather than round.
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
    @SerializedName("applicationId")
    @Expose
    private Object applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private Object applicationVersion;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    /**
     * The date stays as raw text; nothing in this class parses or checks its format, so any
     * comparison or display formatting happens in callers.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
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
    /**
     * The accessors are named getTId and setTId, but Gson binds through the field and the "tId"
     * annotation, not through these method names.
     */
    @SerializedName("tId")
    @Expose
    private Object tId;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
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
     * Status is kept as free text; no set of allowed values is enforced here.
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
     * Boxed so that a missing id can be told apart from zero: it is null when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The driver id is an Integer while the rider id is an Object, so they may arrive as different
     * Java types, for example Integer 12 versus Double 12.0 for the same JSON number.
     */
    @SerializedName("driverAppUserId")
    @Expose
    private Integer driverAppUserId;
    @SerializedName("riderAppUserId")
    @Expose
    private Object riderAppUserId;
    @SerializedName("appUserVehicleId")
    @Expose
    private Integer appUserVehicleId;
    /**
     * maxNoRiders and currentNoRiders are stored as delivered and never compared here. A caller
     * working out free seats, for example 4 − 1 = 3, must do the subtraction itself and handle
     * either value being null.
     */
    @SerializedName("maxNoRiders")
    @Expose
    private Integer maxNoRiders;
    /**
     * Stored as a whole number, so a fractional per-kilometre cost in the JSON fails parsing
     * instead of being truncated.
     */
    @SerializedName("perRiderKmCost")
    @Expose
    private Integer perRiderKmCost;
    @SerializedName("tripDistance")
    @Expose
    private Object tripDistance;
    @SerializedName("currentNoRiders")
    @Expose
    private Integer currentNoRiders;
    /**
     * Kept as a String rather than a Boolean, so callers compare the text itself; a JSON
     * true/false arriving here is turned into its text form by Gson's String adapter.
     */
    @SerializedName("completeBooked")
    @Expose
    private String completeBooked;
    /**
     * Parsed reflectively into the nested type using that type's own field mappings; null when the
     * key is absent or null.
     */
    @SerializedName("driverAppUserDTO")
    @Expose
    private DriverAppUserDTO driverAppUserDTO;
    /**
     * The JSON key is matched exactly as spelled in the annotation, so this field stays null
     * unless the payload uses that same spelling.
     */
    @SerializedName("driversHaingCarpoolOnly")
    @Expose
    private Object driversHaingCarpoolOnly;
    @SerializedName("loadCarpoolRiders")
    @Expose
    private Object loadCarpoolRiders;
    /**
     * Gson reads the element type from the field's generic signature, so each array entry becomes
     * that element type. An absent key leaves this null, while an empty JSON array gives an empty
     * list, so callers must handle both.
     */
    @SerializedName("carpoolRidersDTOList")
    @Expose
    private List<CarpoolRidersDTOList> carpoolRidersDTOList = null;
    @SerializedName("appUserRelationsDTO")
    @Expose
    private Object appUserRelationsDTO;
    @SerializedName("riderInvitationsDTO")
    @Expose
    private Object riderInvitationsDTO;
    @SerializedName("appUserVehicleInfoDTO")
    @Expose
    private Object appUserVehicleInfoDTO;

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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDriverAppUserId() {
        return driverAppUserId;
    }

    public void setDriverAppUserId(Integer driverAppUserId) {
        this.driverAppUserId = driverAppUserId;
    }

    public Object getRiderAppUserId() {
        return riderAppUserId;
    }

    public void setRiderAppUserId(Object riderAppUserId) {
        this.riderAppUserId = riderAppUserId;
    }

    public Integer getAppUserVehicleId() {
        return appUserVehicleId;
    }

    public void setAppUserVehicleId(Integer appUserVehicleId) {
        this.appUserVehicleId = appUserVehicleId;
    }

    public Integer getMaxNoRiders() {
        return maxNoRiders;
    }

    public void setMaxNoRiders(Integer maxNoRiders) {
        this.maxNoRiders = maxNoRiders;
    }

    public Integer getPerRiderKmCost() {
        return perRiderKmCost;
    }

    public void setPerRiderKmCost(Integer perRiderKmCost) {
        this.perRiderKmCost = perRiderKmCost;
    }

    public Object getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(Object tripDistance) {
        this.tripDistance = tripDistance;
    }

    public Integer getCurrentNoRiders() {
        return currentNoRiders;
    }

    public void setCurrentNoRiders(Integer currentNoRiders) {
        this.currentNoRiders = currentNoRiders;
    }

    public String getCompleteBooked() {
        return completeBooked;
    }

    public void setCompleteBooked(String completeBooked) {
        this.completeBooked = completeBooked;
    }

    public DriverAppUserDTO getDriverAppUserDTO() {
        return driverAppUserDTO;
    }

    public void setDriverAppUserDTO(DriverAppUserDTO driverAppUserDTO) {
        this.driverAppUserDTO = driverAppUserDTO;
    }

    public Object getDriversHaingCarpoolOnly() {
        return driversHaingCarpoolOnly;
    }

    public void setDriversHaingCarpoolOnly(Object driversHaingCarpoolOnly) {
        this.driversHaingCarpoolOnly = driversHaingCarpoolOnly;
    }

    public Object getLoadCarpoolRiders() {
        return loadCarpoolRiders;
    }

    public void setLoadCarpoolRiders(Object loadCarpoolRiders) {
        this.loadCarpoolRiders = loadCarpoolRiders;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<CarpoolRidersDTOList> getCarpoolRidersDTOList() {
        return carpoolRidersDTOList;
    }

    /**
     * Stores the given reference without copying; passing null clears the list, and Gson then
     * omits the key by default when serializing.
     */
    public void setCarpoolRidersDTOList(List<CarpoolRidersDTOList> carpoolRidersDTOList) {
        this.carpoolRidersDTOList = carpoolRidersDTOList;
    }

    public Object getAppUserRelationsDTO() {
        return appUserRelationsDTO;
    }

    public void setAppUserRelationsDTO(Object appUserRelationsDTO) {
        this.appUserRelationsDTO = appUserRelationsDTO;
    }

    public Object getRiderInvitationsDTO() {
        return riderInvitationsDTO;
    }

    public void setRiderInvitationsDTO(Object riderInvitationsDTO) {
        this.riderInvitationsDTO = riderInvitationsDTO;
    }

    public Object getAppUserVehicleInfoDTO() {
        return appUserVehicleInfoDTO;
    }

    public void setAppUserVehicleInfoDTO(Object appUserVehicleInfoDTO) {
        this.appUserVehicleInfoDTO = appUserVehicleInfoDTO;
    }

}
