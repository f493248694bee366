/*
 * Carries one record of eighty-two properties between Java objects and JSON through Gson, and has
 * no behaviour beyond plain field access. Gson fills the private fields by reflection from the
 * keys given in each @SerializedName, and the public getters and setters only read or overwrite
 * those same fields. No call order is needed and no field depends on another. Most fields are
 * typed Object, so their runtime type is whatever Gson picked for the JSON value, while the few
 * Integer and String fields are converted and checked as the JSON is parsed. An instance shares no
 * state and does no synchronization.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor, so any key missing from the
 * JSON leaves its field null, and by default Gson skips JSON keys that match no field. No equals,
 * hashCode or toString is declared, so two instances parsed from identical JSON compare unequal
 * with equals.
 */
public class ComplainantAppUserDTO {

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
    /**
     * Integer fields are converted while parsing: 15 becomes Integer 15, but 15.5 or 3000000000
     * make fromJson throw JsonSyntaxException, which aborts the whole object rather than just this
     * field.
     */
    @SerializedName("createdBy")
    @Expose
    private Integer createdBy;
    /**
     * Kept as raw text with no parsing or format check in this class, so any date arithmetic or
     * comparison must parse it first.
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
    /**
     * Typed Object, so the value's shape decides its type: 24.86 arrives as Double, while "24.86"
     * in quotes arrives as String. Callers must check with instanceof before casting, or a
     * ClassCastException follows.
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
    /**
     * The paging fields are mixed: these Object ones turn a numeric 2 into the Double 2.0, while
     * pagingStartOfRecords, pagingTotalPages and pagingTotalRecords below are Integer and reject
     * fractions during parsing.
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
     * A nested JSON object held in an Object field arrives as a Gson LinkedTreeMap of String to
     * Object, and a JSON array as an ArrayList. Reading typed values out of it means walking that
     * map or converting it again with Gson.
     */
    @SerializedName("appUserCommuteTimingsDTO")
    @Expose
    private Object appUserCommuteTimingsDTO;
    @SerializedName("appUserVehicleInfoDTO")
    @Expose
    private Object appUserVehicleInfoDTO;
    @SerializedName("attempt")
    @Expose
    private Object attempt;
    @SerializedName("carpoolDTO")
    @Expose
    private Object carpoolDTO;
    /**
     * Parsed as Integer like createdBy, so a missing key gives null and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    @SerializedName("cnic")
    @Expose
    private Object cnic;
    @SerializedName("countryId")
    @Expose
    private Object countryId;
    /**
     * Separate key from "deviceModel" above, and both fields are read and written independently.
     * Gson matches keys exactly and case-sensitively, and it refuses a class in which two fields
     * declare the same serialized name, so both spellings must stay distinct for parsing to work.
     */
    @SerializedName("deviceModle")
    @Expose
    private Object deviceModle;
    /**
     * A JSON true or false arrives as Boolean, and an absent key leaves null, so a check on this
     * value has three outcomes, not two.
     */
    @SerializedName("driversHaingCarpoolOnly")
    @Expose
    private Object driversHaingCarpoolOnly;
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * Integer, so a key holding a fraction fails the parse, and a missing key leaves null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("invalidLoginCount")
    @Expose
    private Object invalidLoginCount;
    /**
     * Typed Object like the flags above, so it may hold Boolean, String, Double or null depending
     * on what the JSON sends.
     */
    @SerializedName("isLogout")
    @Expose
    private Object isLogout;
    @SerializedName("lastActivityTime")
    @Expose
    private Object lastActivityTime;
    @SerializedName("lastCarpoolRidingBillingId")
    @Expose
    private Object lastCarpoolRidingBillingId;
    @SerializedName("lastInvalidLoginTime")
    @Expose
    private Object lastInvalidLoginTime;
    @SerializedName("lastLoginTime")
    @Expose
    private Object lastLoginTime;
    @SerializedName("lastPaidAmount")
    @Expose
    private Object lastPaidAmount;
    @SerializedName("lastPaidDate")
    @Expose
    private Object lastPaidDate;
    @SerializedName("lockedDate")
    @Expose
    private Object lockedDate;
    @SerializedName("loginCount")
    @Expose
    private Object loginCount;
    @SerializedName("loginToken")
    @Expose
    private Object loginToken;
    @SerializedName("msisdn")
    @Expose
    private Object msisdn;
    @SerializedName("msisdnOtp")
    @Expose
    private Object msisdnOtp;
    @SerializedName("msisdnOtpValidated")
    @Expose
    private Object msisdnOtpValidated;
    /**
     * With Gson's default settings, null fields are left out of toJson output, so this key and the
     * one below appear in outgoing JSON only after a non-null value has been set.
     */
    @SerializedName("oldPassword")
    @Expose
    private Object oldPassword;
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("passwordExpiryDate")
    @Expose
    private Object passwordExpiryDate;
    @SerializedName("passwordExpiryTime")
    @Expose
    private Object passwordExpiryTime;
    @SerializedName("personId")
    @Expose
    private Object personId;
    @SerializedName("phoneNumber")
    @Expose
    private Object phoneNumber;
    @SerializedName("roleId")
    @Expose
    private Object roleId;
    @SerializedName("sessionExpiryTime")
    @Expose
    private Object sessionExpiryTime;
    @SerializedName("socialMediaId")
    @Expose
    private Object socialMediaId;
    @SerializedName("socialMediaType")
    @Expose
    private Object socialMediaType;
    @SerializedName("socialMediaTypeId")
    @Expose
    private Object socialMediaTypeId;
    /**
     * The money fields here are Object, so a numeric JSON value such as 150.5 arrives as Double
     * 150.5. Sums of such values use floating-point arithmetic unless the caller converts them
     * first.
     */
    @SerializedName("totalCurrentDebt")
    @Expose
    private Object totalCurrentDebt;
    @SerializedName("totalPaidAmount")
    @Expose
    private Object totalPaidAmount;
    @SerializedName("tripPerKmRate")
    @Expose
    private Object tripPerKmRate;
    @SerializedName("tripTotalCost")
    @Expose
    private Object tripTotalCost;
    @SerializedName("tripTotalDistance")
    @Expose
    private Object tripTotalDistance;
    @SerializedName("userCommuteTimingId")
    @Expose
    private Object userCommuteTimingId;
    @SerializedName("userDriverLicenseId")
    @Expose
    private Object userDriverLicenseId;
    @SerializedName("userEmergencyContactId")
    @Expose
    private Object userEmergencyContactId;
    @SerializedName("userHomeInfoId")
    @Expose
    private Object userHomeInfoId;
    @SerializedName("userLoginSource")
    @Expose
    private Object userLoginSource;
    @SerializedName("userNicId")
    @Expose
    private Object userNicId;
    /**
     * One of the few Integer identifiers; the neighbouring Id fields are Object and carry a
     * numeric 7 as the Double 7.0.
     */
    @SerializedName("userOfficeInfoId")
    @Expose
    private Integer userOfficeInfoId;
    @SerializedName("userOtherInfoId")
    @Expose
    private Object userOtherInfoId;
    @SerializedName("userPhotoId")
    @Expose
    private Object userPhotoId;
    /**
     * userType and userTypeId are stored independently, and nothing in this class keeps them
     * consistent with each other.
     */
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("userVehicleInfoId")
    @Expose
    private Object userVehicleInfoId;
    /**
     * Last mapped field; being Object, a numeric value here arrives as Double like the other
     * amounts.
     */
    @SerializedName("hitchmanCommissionPerTrip")
    @Expose
    private Object hitchmanCommissionPerTrip;


    /**
     * The accessors only read and write their fields; Gson never calls them, so changing one does
     * not alter the JSON mapping.
     */
    public Object getApplicationId() {
        return applicationId;
    }

    /**
     * The Object setters accept any value. For example, setApplicationId(42) stores an Integer and
     * toJson writes 42, but parsing that JSON back yields the Double 42.0, so a round trip does
     * not keep the Java type.
     */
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

    /**
     * May return null when the key was absent from the parsed JSON.
     */
    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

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
     * Returns whatever type Gson stored, as described at the field.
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
     * The Integer paging getters return null when the key was missing, so unboxing them needs a
     * null check.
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

    /**
     * Follows the field name tId, which Gson maps to the key "tId".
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

    /**
     * Returns the stored reference itself, so changes made to a returned Map show up in this DTO
     * and in any JSON written from it afterwards.
     */
    public Object getAppUserCommuteTimingsDTO() {
        return appUserCommuteTimingsDTO;
    }

    public void setAppUserCommuteTimingsDTO(Object appUserCommuteTimingsDTO) {
        this.appUserCommuteTimingsDTO = appUserCommuteTimingsDTO;
    }

    public Object getAppUserVehicleInfoDTO() {
        return appUserVehicleInfoDTO;
    }

    public void setAppUserVehicleInfoDTO(Object appUserVehicleInfoDTO) {
        this.appUserVehicleInfoDTO = appUserVehicleInfoDTO;
    }

    public Object getAttempt() {
        return attempt;
    }

    public void setAttempt(Object attempt) {
        this.attempt = attempt;
    }

    public Object getCarpoolDTO() {
        return carpoolDTO;
    }

    public void setCarpoolDTO(Object carpoolDTO) {
        this.carpoolDTO = carpoolDTO;
    }

    public Integer getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(Integer carpoolId) {
        this.carpoolId = carpoolId;
    }

    public Object getCnic() {
        return cnic;
    }

    public void setCnic(Object cnic) {
        this.cnic = cnic;
    }

    public Object getCountryId() {
        return countryId;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public Object getDeviceModle() {
        return deviceModle;
    }

    public void setDeviceModle(Object deviceModle) {
        this.deviceModle = deviceModle;
    }

    public Object getDriversHaingCarpoolOnly() {
        return driversHaingCarpoolOnly;
    }

    public void setDriversHaingCarpoolOnly(Object driversHaingCarpoolOnly) {
        this.driversHaingCarpoolOnly = driversHaingCarpoolOnly;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Unboxing this into an int throws NullPointerException if the JSON had no "id" key.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getInvalidLoginCount() {
        return invalidLoginCount;
    }

    public void setInvalidLoginCount(Object invalidLoginCount) {
        this.invalidLoginCount = invalidLoginCount;
    }

    public Object getIsLogout() {
        return isLogout;
    }

    public void setIsLogout(Object isLogout) {
        this.isLogout = isLogout;
    }

    public Object getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(Object lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public Object getLastCarpoolRidingBillingId() {
        return lastCarpoolRidingBillingId;
    }

    public void setLastCarpoolRidingBillingId(Object lastCarpoolRidingBillingId) {
        this.lastCarpoolRidingBillingId = lastCarpoolRidingBillingId;
    }

    public Object getLastInvalidLoginTime() {
        return lastInvalidLoginTime;
    }

    public void setLastInvalidLoginTime(Object lastInvalidLoginTime) {
        this.lastInvalidLoginTime = lastInvalidLoginTime;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Object getLastPaidAmount() {
        return lastPaidAmount;
    }

    public void setLastPaidAmount(Object lastPaidAmount) {
        this.lastPaidAmount = lastPaidAmount;
    }

    public Object getLastPaidDate() {
        return lastPaidDate;
    }

    public void setLastPaidDate(Object lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    public Object getLockedDate() {
        return lockedDate;
    }

    public void setLockedDate(Object lockedDate) {
        this.lockedDate = lockedDate;
    }

    public Object getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Object loginCount) {
        this.loginCount = loginCount;
    }

    public Object getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(Object loginToken) {
        this.loginToken = loginToken;
    }

    public Object getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(Object msisdn) {
        this.msisdn = msisdn;
    }

    public Object getMsisdnOtp() {
        return msisdnOtp;
    }

    public void setMsisdnOtp(Object msisdnOtp) {
        this.msisdnOtp = msisdnOtp;
    }

    public Object getMsisdnOtpValidated() {
        return msisdnOtpValidated;
    }

    public void setMsisdnOtpValidated(Object msisdnOtpValidated) {
        this.msisdnOtpValidated = msisdnOtpValidated;
    }

    public Object getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(Object oldPassword) {
        this.oldPassword = oldPassword;
    }

    public Object getPassword() {
        return password;
    }

    /**
     * Storing null here keeps the "password" key out of output from a default Gson.
     */
    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getPasswordExpiryDate() {
        return passwordExpiryDate;
    }

    public void setPasswordExpiryDate(Object passwordExpiryDate) {
        this.passwordExpiryDate = passwordExpiryDate;
    }

    public Object getPasswordExpiryTime() {
        return passwordExpiryTime;
    }

    public void setPasswordExpiryTime(Object passwordExpiryTime) {
        this.passwordExpiryTime = passwordExpiryTime;
    }

    public Object getPersonId() {
        return personId;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object roleId) {
        this.roleId = roleId;
    }

    public Object getSessionExpiryTime() {
        return sessionExpiryTime;
    }

    public void setSessionExpiryTime(Object sessionExpiryTime) {
        this.sessionExpiryTime = sessionExpiryTime;
    }

    public Object getSocialMediaId() {
        return socialMediaId;
    }

    public void setSocialMediaId(Object socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    public Object getSocialMediaType() {
        return socialMediaType;
    }

    public void setSocialMediaType(Object socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    public Object getSocialMediaTypeId() {
        return socialMediaTypeId;
    }

    public void setSocialMediaTypeId(Object socialMediaTypeId) {
        this.socialMediaTypeId = socialMediaTypeId;
    }

    public Object getTotalCurrentDebt() {
        return totalCurrentDebt;
    }

    public void setTotalCurrentDebt(Object totalCurrentDebt) {
        this.totalCurrentDebt = totalCurrentDebt;
    }

    public Object getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(Object totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public Object getTripPerKmRate() {
        return tripPerKmRate;
    }

    public void setTripPerKmRate(Object tripPerKmRate) {
        this.tripPerKmRate = tripPerKmRate;
    }

    public Object getTripTotalCost() {
        return tripTotalCost;
    }

    public void setTripTotalCost(Object tripTotalCost) {
        this.tripTotalCost = tripTotalCost;
    }

    /**
     * Holds the raw parsed value; this class does not relate tripTotalDistance, tripPerKmRate or
     * tripTotalCost to each other.
     */
    public Object getTripTotalDistance() {
        return tripTotalDistance;
    }

    public void setTripTotalDistance(Object tripTotalDistance) {
        this.tripTotalDistance = tripTotalDistance;
    }

    public Object getUserCommuteTimingId() {
        return userCommuteTimingId;
    }

    public void setUserCommuteTimingId(Object userCommuteTimingId) {
        this.userCommuteTimingId = userCommuteTimingId;
    }

    public Object getUserDriverLicenseId() {
        return userDriverLicenseId;
    }

    public void setUserDriverLicenseId(Object userDriverLicenseId) {
        this.userDriverLicenseId = userDriverLicenseId;
    }

    public Object getUserEmergencyContactId() {
        return userEmergencyContactId;
    }

    public void setUserEmergencyContactId(Object userEmergencyContactId) {
        this.userEmergencyContactId = userEmergencyContactId;
    }

    public Object getUserHomeInfoId() {
        return userHomeInfoId;
    }

    public void setUserHomeInfoId(Object userHomeInfoId) {
        this.userHomeInfoId = userHomeInfoId;
    }

    public Object getUserLoginSource() {
        return userLoginSource;
    }

    public void setUserLoginSource(Object userLoginSource) {
        this.userLoginSource = userLoginSource;
    }

    public Object getUserNicId() {
        return userNicId;
    }

    public void setUserNicId(Object userNicId) {
        this.userNicId = userNicId;
    }

    /**
     * Returns Integer, so the value was already range-checked as a whole number during parsing.
     */
    public Integer getUserOfficeInfoId() {
        return userOfficeInfoId;
    }

    public void setUserOfficeInfoId(Integer userOfficeInfoId) {
        this.userOfficeInfoId = userOfficeInfoId;
    }

    public Object getUserOtherInfoId() {
        return userOtherInfoId;
    }

    public void setUserOtherInfoId(Object userOtherInfoId) {
        this.userOtherInfoId = userOtherInfoId;
    }

    public Object getUserPhotoId() {
        return userPhotoId;
    }

    public void setUserPhotoId(Object userPhotoId) {
        this.userPhotoId = userPhotoId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public Object getUserVehicleInfoId() {
        return userVehicleInfoId;
    }

    public void setUserVehicleInfoId(Object userVehicleInfoId) {
        this.userVehicleInfoId = userVehicleInfoId;
    }

    public Object getHitchmanCommissionPerTrip() {
        return hitchmanCommissionPerTrip;
    }

    /**
     * Overwrites the previous value with no validation, as every setter in this class does.
     */
    public void setHitchmanCommissionPerTrip(Object hitchmanCommissionPerTrip) {
        this.hitchmanCommissionPerTrip = hitchmanCommissionPerTrip;
    }

}
