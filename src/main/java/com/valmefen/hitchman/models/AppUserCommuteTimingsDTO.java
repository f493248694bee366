/*
 * Holds one user's commute timing preferences, plus paging and device or request metadata, as a
 * plain data holder that Gson fills from JSON and Realm stores as a database row. Each field
 * carries a @SerializedName key, so the JSON key decides which field a value lands in, and in two
 * places that key differs from the field name. Times, flags and coordinates are kept as String,
 * and counts and ids as boxed Integer, so a missing key leaves null rather than zero. Each method
 * reads or writes exactly one field, and no code here checks or keeps any rule between fields.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class AppUserCommuteTimingsDTO extends RealmObject implements Serializable {

    /**
     * The early, late and pick-time clock values are stored exactly as received. No parsing or
     * format check happens in this class, so a value such as an empty string is persisted
     * unchanged, and any ordering between early and late has to be checked by whoever reads them.
     */
    @SerializedName("leaveHomeLateClock")
    @Expose
    private String leaveHomeLateClock;
    @SerializedName("leaveHomeEarlyClock")
    @Expose
    private String leaveHomeEarlyClock;
    @SerializedName("homeMorningPickTimeClock")
    @Expose
    private String homeMorningPickTimeClock;

    /**
     * The Str variant is a separate field and JSON key from its clock counterpart. Nothing here
     * derives one from the other, so updating one leaves the other stale unless the caller sets
     * both.
     */
    @SerializedName("leaveHomeClockStr")
    @Expose
    private String leaveHomeClockStr;
    /**
     * This is a boxed Integer, so it is null when the key is absent or null in the JSON. Code that
     * unboxes it into an int throws NullPointerException in that case.
     */
    @SerializedName("officeReachTime")
    @Expose
    private Integer officeReachTime;
    @SerializedName("officeReachTimeCutOffClock")
    @Expose
    private String officeReachTimeCutOffClock;
    @SerializedName("leaveOfficeEarlyClock")
    @Expose
    private String leaveOfficeEarlyClock;
    @SerializedName("leaveOfficeLateClock")
    @Expose
    private String leaveOfficeLateClock;
    /**
     * The flag is carried as text rather than a boolean, so callers must compare string values. A
     * null means the key was not sent.
     */
    @SerializedName("monitorCommuteTimings")
    @Expose
    private String monitorCommuteTimings;
    @SerializedName("leaveOfficeClockStr")
    @Expose
    private String leaveOfficeClockStr;
    @SerializedName("homeMPickTimeClockStr")
    @Expose
    private String homeMPickTimeClockStr;
    @SerializedName("officeReachTimeCutOffClockStr")
    @Expose
    private String officeReachTimeCutOffClockStr;
    /**
     * This field is filled from the JSON key leaveOfficeClock, not from a key matching the field
     * name. Renaming the Java field changes nothing on the wire, but editing the annotation
     * changes which incoming value lands here and what key is written out.
     */
    @SerializedName("leaveOfficeClock")
    @Expose
    private String leaveOfficeEarlyClockStr;
    @SerializedName("leaveOfficeLateClockStr")
    @Expose
    private String leaveOfficeLateClockStr;

    /**
     * This field is filled from the JSON key leaveHomeClock, so its getter
     * getHomeMorningPickTimeClockStr returns whatever the server sent under that key. Keep this in
     * mind before reusing the key elsewhere: Gson rejects a class in which two fields declare the
     * same serialized name.
     */
    @SerializedName("leaveHomeClock")
    @Expose
    private String homeMorningPickTimeClockStr;
    @SerializedName("officeEveningPickTimeClock")
    @Expose
    private String officeEveningPickTimeClock;
    /**
     * This field uses the key homeMPickTimeClock and is independent of homeMorningPickTimeClock,
     * which uses its own key. Both can hold different values at the same time, so readers must
     * pick the field that matches the key the server actually populates.
     */
    @SerializedName("homeMPickTimeClock")
    @Expose
    private String homeMPickTimeClock ;
    @SerializedName("officeEveningPickTimeClockStr")
    @Expose
    private String officeEveningPickTimeClockStr;

    /**
     * The gender and preferred carpool gender are free text. No set of allowed values is enforced
     * here.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("interestedCarpoolGender")
    @Expose
    private String interestedCarpoolGender;

    /**
     * The flexibility flags are Strings, not booleans, so any true or false meaning depends on the
     * text the caller compares against. A null means the key was missing.
     */
    @SerializedName("isLeaveHomeFlexible")
    @Expose
    private String isLeaveHomeFlexible;
    @SerializedName("isLeaveOfficeFlexible")
    @Expose
    private String isLeaveOfficeFlexible;
    /**
     * The boxed Boolean keeps three states: true, false, and null when the key was absent. Writing
     * if (getDoUpdate()) directly unboxes and throws NullPointerException when it is null.
     */
    @SerializedName("doUpdate")
    @Expose
    private Boolean doUpdate;

    /**
     * Gson builds this from a nested JSON object under the appUserDTO key. When this object is
     * managed by Realm, the getter returns whatever Realm stores for the reference rather than a
     * detached copy made at parse time.
     */
    @SerializedName("appUserDTO")
    @Expose
    private AppUserDTO appUserDTO;



    /**
     * The paging fields mix types: the sort and page descriptors are Strings, while the start,
     * total pages and total records are Integers. JSON numbers arrive in the Integer fields. The
     * String fields take whatever scalar Gson is given; for example, a page number of 2 sent as a
     * number is stored as the text "2".
     */
    @SerializedName("pagingLastRecordId")
    @Expose
    private  String pagingLastRecordId;
    @SerializedName("pagingPageNumber")
    @Expose
    private  String pagingPageNumber;
    @SerializedName("pagingRowsToDisplay")
    @Expose
    private  String pagingRowsToDisplay;
    @SerializedName("pagingSortDirection")
    @Expose
    private  String pagingSortDirection;
    @SerializedName("pagingSortIndex")
    @Expose
    private  String pagingSortIndex;
    /**
     * These are boxed Integers and default to null, not 0, when the key is absent. Arithmetic such
     * as working out a next page from pagingStartOfRecords must handle null first.
     */
    @SerializedName("pagingStartOfRecords")
    @Expose
    private  Integer pagingStartOfRecords;
    @SerializedName("pagingTotalPages")
    @Expose
    private  Integer pagingTotalPages;
    @SerializedName("pagingTotalRecords")
    @Expose
    private  Integer pagingTotalRecords;

    /**
     * These request-envelope fields (application, device, session and audit values) are plain
     * strings set by callers before sending. The class neither fills nor validates them, and
     * createdDate and updatedDate stay text, so no date parsing happens here.
     */
    @SerializedName("applicationId")
    @Expose
    private String applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private String applicationVersion;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    /**
     * The accessors for this field are named getTId and setTId. Gson reads and writes the field
     * directly by reflection, so the JSON key stays tId whatever the accessors are called.
     */
    @SerializedName("tId")
    @Expose
    private String tId;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userSessionId")
    @Expose
    private String userSessionId;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryDialingCode")
    @Expose
    private String countryDialingCode;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Latitude and longitude are stored as text, so a caller needs an explicit numeric parse
     * before doing any distance math, and that parse fails on null or malformed input.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * No field carries a primary-key annotation, so id is an ordinary column in Realm. Realm
     * therefore does not use it to find or replace an existing row.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("appUserId")
    @Expose
    private Integer appUserId;

    /**
     * The public no-argument constructor is what Realm uses to create instances, and what Gson
     * uses to build an object before setting fields reflectively. Removing it or adding required
     * arguments breaks both.
     */
    public AppUserCommuteTimingsDTO() {
    }

    /**
     *
     * @return
     * The pagingLastRecordId
     */
    public String getPagingLastRecordId() {
        // For an unmanaged instance, the getters return the field value held in memory. For an
        // instance managed by Realm, accessors go through Realm and read the stored column. This
        // is why callers should use the getters rather than touch fields directly.
        return pagingLastRecordId;
    }

    /**
     *
     * @param pagingLastRecordId
     * to set
     */
    public void setPagingLastRecordId( String pagingLastRecordId) {
        // On a Realm-managed instance, setters must be called inside a write transaction, or Realm
        // throws IllegalStateException. On an unmanaged instance, they simply assign the field.
        this.pagingLastRecordId = pagingLastRecordId;
    }

    /**
     *
     * @return
     * The pagingPageNumber
     */
    public String getPagingPageNumber() {
        return pagingPageNumber;
    }

    /**
     *
     * @param pagingPageNumber
     * to set
     */
    public void setPagingPageNumber( String pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    /**
     *
     * @return
     * The pagingRowsToDisplay
     */
    public String getPagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    /**
     *
     * @param pagingRowsToDisplay
     * to set
     */
    public void setPagingRowsToDisplay( String pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    /**
     *
     * @return
     * The pagingSortDirection
     */
    public String getPagingSortDirection() {
        return pagingSortDirection;
    }

    /**
     *
     * @param pagingSortDirection
     * to set
     */
    public void setPagingSortDirection( String pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    /**
     *
     * @return
     * The pagingSortIndex
     */
    public String getPagingSortIndex() {
        return pagingSortIndex;
    }

    /**
     *
     * @param pagingSortIndex
     * to set
     */
    public void setPagingSortIndex( String pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    /**
     *
     * @return
     * The pagingStartOfRecords
     */
    public Integer getPagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    /**
     *
     * @param pagingStartOfRecords
     * to set
     */
    public void setPagingStartOfRecords( Integer pagingStartOfRecords) {
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    /**
     *
     * @return
     * The pagingTotalPages
     */
    public Integer getPagingTotalPages() {
        return pagingTotalPages;
    }

    /**
     *
     * @param pagingTotalPages
     * to set
     */
    public void setPagingTotalPages( Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    /**
     *
     * @return
     * The pagingTotalRecords
     */
    public Integer getPagingTotalRecords() {
        return pagingTotalRecords;
    }

    /**
     *
     * @param pagingTotalRecords
     * The pagingTotalRecords
     */
    public void setPagingTotalRecords( Integer pagingTotalRecords) {
        // The value set here is sent back under the pagingTotalRecords key and is not checked
        // against pagingTotalPages or the rows per page.
        this.pagingTotalRecords = pagingTotalRecords;
    }

    /**
     *
     * @return
     * The applicationId
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     *
     * @param applicationId
     * The applicationId
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     *
     * @return
     * The applicationVersion
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     *
     * @param applicationVersion
     * The applicationVersion
     */
    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     *
     * @return
     * The createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     *
     * @param createdBy
     * The createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     *
     * @return
     * The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     *
     * @param createdDate
     * The createdDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     *
     * @return
     * The deviceImei
     */
    public String getDeviceImei() {
        return deviceImei;
    }

    /**
     *
     * @param deviceImei
     * The deviceImei
     */
    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    /**
     *
     * @return
     * The deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     *
     * @param deviceModel
     * The deviceModel
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     *
     * @return
     * The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     *
     * @param deviceToken
     * The deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     *
     * @return
     * The osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     *
     * @param osVersion
     * The osVersion
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     *
     * @return
     * The tId
     */
    public String getTId() {
        return tId;
    }

    /**
     *
     * @param tId
     * The tId
     */
    public void setTId(String tId) {
        this.tId = tId;
    }

    /**
     *
     * @return
     * The updatedBy
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     *
     * @param updatedBy
     * The updatedBy
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     *
     * @return
     * The updatedDate
     */
    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     *
     * @param updatedDate
     * The updatedDate
     */
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     *
     * @return
     * The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The userSessionId
     */
    public String getUserSessionId() {
        return userSessionId;
    }

    /**
     *
     * @param userSessionId
     * The userSessionId
     */
    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     *
     * @return
     * The countryDialingCode
     */
    public String getCountryDialingCode() {
        return countryDialingCode;
    }

    /**
     *
     * @param countryDialingCode
     * The countryDialingCode
     */
    public void setCountryDialingCode(String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    /**
     *
     * @return
     * The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     *
     * @param currency
     * The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     *
     * @return
     * The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The appUserId
     */
    public Integer getAppUserId() {
        return appUserId;
    }

    /**
     *
     * @param appUserId
     * The appUserId
     */
    public void setAppUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    /**
     *
     * @return
     * The leaveHomeEarlyClock
     */
    public String getLeaveHomeEarlyClock() {
        return leaveHomeEarlyClock;
    }

    /**
     *
     * @param leaveHomeEarlyClock
     * The leaveHomeEarlyClock
     */
    public void setLeaveHomeEarlyClock(String leaveHomeEarlyClock) {
        this.leaveHomeEarlyClock = leaveHomeEarlyClock;
    }

    /**
     *
     * @return
     * The leaveHomeLateClock
     */
    public String getLeaveHomeLateClock() {
        return leaveHomeLateClock;
    }

    /**
     *
     * @param leaveHomeLateClock
     * The leaveHomeLateClock
     */
    public void setLeaveHomeLateClock(String leaveHomeLateClock) {
        this.leaveHomeLateClock = leaveHomeLateClock;
    }

    /**
     *
     * @return
     * The homeMPickTimeClock
     */
    public String getHomeMPickTimeClock() {
        return homeMPickTimeClock;
    }

    /**
     *
     * @param homeMPickTimeClock
     * The homeMPickTimeClock
     */
    public void setHomeMPickTimeClock(String homeMPickTimeClock) {
        this.homeMPickTimeClock = homeMPickTimeClock;
    }

    /**
     *
     * @return
     * The officeReachTime
     */
    public Integer getOfficeReachTime() {
        return officeReachTime;
    }

    /**
     *
     * @param officeReachTime
     * The officeReachTime
     */
    public void setOfficeReachTime(Integer officeReachTime) {
        this.officeReachTime = officeReachTime;
    }

    /**
     *
     * @return
     * The officeReachTimeCutOffClock
     */
    public String getOfficeReachTimeCutOffClock() {
        return officeReachTimeCutOffClock;
    }

    /**
     *
     * @param officeReachTimeCutOffClock
     * The officeReachTimeCutOffClock
     */
    public void setOfficeReachTimeCutOffClock(String officeReachTimeCutOffClock) {
        this.officeReachTimeCutOffClock = officeReachTimeCutOffClock;
    }

    /**
     *
     * @return
     * The leaveOfficeEarlyClock
     */
    public String getLeaveOfficeEarlyClock() {
        return leaveOfficeEarlyClock;
    }

    /**
     *
     * @param leaveOfficeEarlyClock
     * The leaveOfficeEarlyClock
     */
    public void setLeaveOfficeEarlyClock(String leaveOfficeEarlyClock) {
        this.leaveOfficeEarlyClock = leaveOfficeEarlyClock;
    }

    /**
     *
     * @return
     * The leaveOfficeLateClock
     */
    public String getLeaveOfficeLateClock() {
        return leaveOfficeLateClock;
    }

    /**
     *
     * @param leaveOfficeLateClock
     * The leaveOfficeLateClock
     */
    public void setLeaveOfficeLateClock(String leaveOfficeLateClock) {
        this.leaveOfficeLateClock = leaveOfficeLateClock;
    }

    /**
     *
     * @return
     * The monitorCommuteTimings
     */
    public String getMonitorCommuteTimings() {
        return monitorCommuteTimings;
    }

    /**
     *
     * @param monitorCommuteTimings
     * to set
     */
    public void setMonitorCommuteTimings(String monitorCommuteTimings) {
        this.monitorCommuteTimings = monitorCommuteTimings;
    }

    /**
     *
     * @return
     * The appUserDTO
     */
    public AppUserDTO getAppUserDTO() {
        return appUserDTO;
    }

    /**
     *
     * @param appUserDTO
     * to set
     */
    public void setAppUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }

    /**
     * These accessors use a lowercase l after get and set. Gson and Realm both work from the
     * leaveHomeClockStr field itself, so the odd casing does not change the JSON key or the
     * column. Callers must use the exact names as written.
     */
    public String getleaveHomeClockStr() {
        return leaveHomeClockStr;
    }
    /**
     * This returns the value from the leaveOfficeClockStr key. That key is distinct from
     * leaveOfficeClock, which fills leaveOfficeEarlyClockStr.
     */
    public String getleaveOfficeClockStr() {
        return leaveOfficeClockStr;
    }
    /**
     * Setting this does not touch leaveHomeEarlyClock, leaveHomeLateClock or
     * homeMorningPickTimeClockStr, so related fields keep their previous values.
     */
    public void setleaveHomeClockStr(String leaveHomeClockStr) {
        this.leaveHomeClockStr = leaveHomeClockStr;
    }

    public void setleaveOfficeClockStr(String leaveOfficeClockStr) {
        this.leaveOfficeClockStr = leaveOfficeClockStr;
    }

    /**
     * Pairs with the homeMPickTimeClockStr key and is independent of
     * getHomeMorningPickTimeClockStr.
     */
    public String getHomeMPickTimeClockStr() {
        return homeMPickTimeClockStr;
    }

    public void setHomeMPickTimeClockStr(String homeMPickTimeClockStr) {
        this.homeMPickTimeClockStr = homeMPickTimeClockStr;
    }

    public String getOfficeReachTimeCutOffClockStr() {
        return officeReachTimeCutOffClockStr;
    }

    public void setOfficeReachTimeCutOffClockStr(String officeReachTimeCutOffClockStr) {
        this.officeReachTimeCutOffClockStr = officeReachTimeCutOffClockStr;
    }

    /**
     * This returns the value that arrived under the JSON key leaveOfficeClock, as mapped on the
     * field. It is not a value read from a leaveOfficeEarlyClockStr key.
     */
    public String getLeaveOfficeEarlyClockStr() {
        return leaveOfficeEarlyClockStr;
    }

    /**
     * When serialized, the value set here is written out under the key leaveOfficeClock.
     */
    public void setLeaveOfficeEarlyClockStr(String leaveOfficeEarlyClockStr) {
        this.leaveOfficeEarlyClockStr = leaveOfficeEarlyClockStr;
    }

    public String getLeaveOfficeLateClockStr() {
        return leaveOfficeLateClockStr;
    }

    public void setLeaveOfficeLateClockStr(String leaveOfficeLateClockStr) {
        this.leaveOfficeLateClockStr = leaveOfficeLateClockStr;
    }
    public String getHomeMorningPickTimeClock() {
        return homeMorningPickTimeClock;
    }

    public void setHomeMorningPickTimeClock(String homeMorningPickTimeClock) {
        this.homeMorningPickTimeClock = homeMorningPickTimeClock;
    }

    /**
     * This returns the value that arrived under the JSON key leaveHomeClock, because of the
     * field's annotation.
     */
    public String getHomeMorningPickTimeClockStr() {
        return homeMorningPickTimeClockStr;
    }

    /**
     * When serialized, the value set here is written out under the key leaveHomeClock.
     */
    public void setHomeMorningPickTimeClockStr(String homeMorningPickTimeClockStr) {
        this.homeMorningPickTimeClockStr = homeMorningPickTimeClockStr;
    }

    public String getOfficeEveningPickTimeClock() {
        return officeEveningPickTimeClock;
    }

    public void setOfficeEveningPickTimeClock(String officeEveningPickTimeClock) {
        this.officeEveningPickTimeClock = officeEveningPickTimeClock;
    }

    public String getOfficeEveningPickTimeClockStr() {
        return officeEveningPickTimeClockStr;
    }

    public void setOfficeEveningPickTimeClockStr(String officeEveningPickTimeClockStr) {
        this.officeEveningPickTimeClockStr = officeEveningPickTimeClockStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInterestedCarpoolGender() {
        return interestedCarpoolGender;
    }

    public void setInterestedCarpoolGender(String interestedCarpoolGender) {
        this.interestedCarpoolGender = interestedCarpoolGender;
    }

    /**
     * Returns the raw String flag, so null and unexpected text pass straight through to the
     * caller.
     */
    public String getIsLeaveHomeFlexible() {
        return isLeaveHomeFlexible;
    }

    public void setIsLeaveHomeFlexible(String isLeaveHomeFlexible) {
        this.isLeaveHomeFlexible = isLeaveHomeFlexible;
    }

    public String getIsLeaveOfficeFlexible() {
        return isLeaveOfficeFlexible;
    }

    public void setIsLeaveOfficeFlexible(String isLeaveOfficeFlexible) {
        this.isLeaveOfficeFlexible = isLeaveOfficeFlexible;
    }

    /**
     * This can return null as well as true or false. Compare with
     * Boolean.TRUE.equals(getDoUpdate()) when null should count as false.
     */
    public Boolean getDoUpdate() {
        return doUpdate;
    }

    /**
     * Passing null clears the flag to the unset state. Gson then leaves the doUpdate key out of
     * the output unless the Gson instance is set to serialize nulls.
     */
    public void setDoUpdate(Boolean doUpdate) {
        this.doUpdate = doUpdate;
    }

}
