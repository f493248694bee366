/*
 * Holds one app user record as plain fields that Gson fills from JSON and writes back out to JSON.
 * Each field is bound to a JSON key by @SerializedName and marked with @Expose. Values enter
 * through deserialization or the setters and leave through the getters or serialization. Every
 * accessor reads or writes only its own field, so calls can come in any order and no state is
 * shared between them. Fields whose JSON shape is loose are declared Object, so the Java type they
 * hold at runtime depends on the JSON that actually arrived.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it and makes older serialized bytes fail with
 * InvalidClassException. There is no constructor, so Gson and callers use the implicit no-argument
 * one, which leaves every field null. There is no equals or hashCode override, so two instances
 * with identical fields are still unequal.
 */
public class RiderAppUserDto implements Serializable {


    /**
     * Gson reads a JSON number into this Integer. A fractional value such as 3.5, or one outside
     * the int range, makes deserialization fail with JsonSyntaxException. A missing key or a JSON
     * null leaves the field null, and JSON keys with no matching field are ignored.
     */
    @SerializedName("applicationId")
    @Expose
    private Integer applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private Object applicationVersion;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * A numeric JSON value lands here as a Double, so 12 arrives as 12.0 and toString() yields
     * "12.0", not "12". A quoted "12" stays the String "12". Code reading this must check the
     * runtime type before using it.
     */
    @SerializedName("countryDialingCode")
    @Expose
    private Object countryDialingCode;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    /**
     * The date text is stored exactly as received; nothing in this class parses it or checks its
     * format. If the JSON carries a number here, Gson's String adapter stores its literal text, so
     * 5 becomes "5".
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("deviceImei")
    @Expose
    private Object deviceImei;
    @SerializedName("deviceModel")
    @Expose
    private Object deviceModel;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    /**
     * The two coordinate fields are Object, so a JSON number such as 31.5 arrives as Double 31.5,
     * while a quoted "31.5" arrives as a String. Casting straight to Double in the second case
     * throws ClassCastException.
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
     * The paging fields are mixed. The four from here down are Object and receive Doubles for
     * numbers, while the start, total-pages and total-records fields below are Integer and reject
     * fractional values.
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
     * These three are Integer, so arithmetic on them unboxes. For example, comparing
     * getPagingStartOfRecords() with getPagingTotalRecords() throws NullPointerException if either
     * key was absent from the JSON.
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
     * Gson binds this field through the key "tId", not through the getTId/setTId accessor names.
     * Renaming the accessors therefore does not change the JSON, but renaming the key string does.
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
     * These nested-record fields are Object, so an embedded JSON object arrives as a LinkedTreeMap
     * with String keys and Double numbers rather than as a typed class. Code wanting typed access
     * has to convert the map itself. When serialized, the map is written back as a nested JSON
     * object.
     */
    @SerializedName("appUserCommuteTimingsDTO")
    @Expose
    private Object appUserCommuteTimingsDTO;
    @SerializedName("appUserHomeInfoDTO")
    @Expose
    private Object appUserHomeInfoDTO;
    @SerializedName("appUserOfficeInfoDTO")
    @Expose
    private Object appUserOfficeInfoDTO;
    @SerializedName("appUserVehicleInfoDTO")
    @Expose
    private Object appUserVehicleInfoDTO;
    @SerializedName("attempt")
    @Expose
    private Object attempt;
    @SerializedName("carpoolDTO")
    @Expose
    private Object carpoolDTO;
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    @SerializedName("changeEvent")
    @Expose
    private Object changeEvent;
    @SerializedName("cnic")
    @Expose
    private Object cnic;
    @SerializedName("countryId")
    @Expose
    private Object countryId;
    /**
     * This key is distinct from "deviceModel" above. Each maps to its own field, each setter
     * writes only its own field, and both are serialized when non-null, so setting one leaves the
     * other unchanged.
     */
    @SerializedName("deviceModle")
    @Expose
    private Object deviceModle;
    @SerializedName("driverAppUserId")
    @Expose
    private Integer driverAppUserId;
    /**
     * The driver, rider and share amounts below are Integer, so a fractional JSON amount such as
     * 12.5 fails deserialization. Any arithmetic on them unboxes, throwing NullPointerException
     * when the key was missing.
     */
    @SerializedName("driverEarningPerKm")
    @Expose
    private Integer driverEarningPerKm;
    @SerializedName("driverEarningPerTrip")
    @Expose
    private Integer driverEarningPerTrip;
    @SerializedName("driverLastReceivedEarnings")
    @Expose
    private Integer driverLastReceivedEarnings;
    @SerializedName("driverLastReceivedEarningsDate")
    @Expose
    private String driverLastReceivedEarningsDate;
    @SerializedName("driversHaingCarpoolOnly")
    @Expose
    private Object driversHaingCarpoolOnly;
    @SerializedName("driverTotalPendingEarnings")
    @Expose
    private Integer driverTotalPendingEarnings;
    @SerializedName("driverTotalReceivedEarnings")
    @Expose
    private Integer driverTotalReceivedEarnings;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("fullName")
    @Expose
    private Object fullName;
    @SerializedName("hitchmanSharePerKm")
    @Expose
    private Integer hitchmanSharePerKm;
    @SerializedName("hitchmanSharePerTrip")
    @Expose
    private Integer hitchmanSharePerTrip;
    /**
     * The field stays null on an instance built with new and never filled. A caller that passes
     * getId() to an int parameter or compares it with == against an int throws
     * NullPointerException in that case.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("invalidLoginCount")
    @Expose
    private Integer invalidLoginCount;
    /**
     * The Boolean can be true, false or null. Gson's Boolean adapter also accepts a JSON string
     * and stores Boolean.parseBoolean of it, so "true" gives true and "yes" gives false.
     */
    @SerializedName("isLogout")
    @Expose
    private Boolean isLogout;
    @SerializedName("lastActivityTime")
    @Expose
    private String lastActivityTime;
    @SerializedName("lastCarpoolRidingBillingId")
    @Expose
    private Integer lastCarpoolRidingBillingId;
    @SerializedName("lastInvalidLoginTime")
    @Expose
    private Object lastInvalidLoginTime;
    @SerializedName("lastLoginTime")
    @Expose
    private String lastLoginTime;
    @SerializedName("lockedDate")
    @Expose
    private Object lockedDate;
    @SerializedName("loginCount")
    @Expose
    private Integer loginCount;
    @SerializedName("loginToken")
    @Expose
    private Object loginToken;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("msisdnOtp")
    @Expose
    private String msisdnOtp;
    /**
     * This flag is a String, not a Boolean. A JSON true is stored as the text "true", so it must
     * be compared as a string, and a missing key leaves null rather than false.
     */
    @SerializedName("msisdnOtpValidated")
    @Expose
    private String msisdnOtpValidated;
    @SerializedName("oldPassword")
    @Expose
    private Object oldPassword;
    @SerializedName("packagePricingDTO")
    @Expose
    private Object packagePricingDTO;
    @SerializedName("packagePricingId")
    @Expose
    private Integer packagePricingId;
    /**
     * A non-null value here is written into the JSON every time the instance is serialized. A
     * default Gson omits null fields, so after setPassword(null) the key does not appear in the
     * output; a Gson built with serializeNulls() writes "password": null instead.
     */
    @SerializedName("password")
    @Expose
    private String password;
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
    /**
     * Both rider payment fields are Integer. An expression such as getRiderPaymentPerKm() *
     * getTripTotalDistance() unboxes both operands: with 20 and 15 it yields 300, and with either
     * null it throws NullPointerException.
     */
    @SerializedName("riderPaymentPerKm")
    @Expose
    private Integer riderPaymentPerKm;
    @SerializedName("riderPaymentPerTrip")
    @Expose
    private Integer riderPaymentPerTrip;
    @SerializedName("roleId")
    @Expose
    private Object roleId;
    @SerializedName("securityRating")
    @Expose
    private Integer securityRating;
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
    @SerializedName("tripTotalDistance")
    @Expose
    private Integer tripTotalDistance;
    @SerializedName("userCommuteTimingId")
    @Expose
    private Integer userCommuteTimingId;
    @SerializedName("userDriverLicenseId")
    @Expose
    private Object userDriverLicenseId;
    @SerializedName("userEmergencyContactId")
    @Expose
    private Object userEmergencyContactId;
    @SerializedName("userHomeInfoId")
    @Expose
    private Integer userHomeInfoId;
    @SerializedName("userLoginSource")
    @Expose
    private String userLoginSource;
    @SerializedName("userNicId")
    @Expose
    private Object userNicId;
    @SerializedName("userOfficeInfoId")
    @Expose
    private Integer userOfficeInfoId;
    @SerializedName("userOtherInfoId")
    @Expose
    private Object userOtherInfoId;
    @SerializedName("userPhotoId")
    @Expose
    private Integer userPhotoId;
    @SerializedName("userType")
    @Expose
    private Object userType;
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("userVehicleInfoId")
    @Expose
    private Object userVehicleInfoId;
    /**
     * Gson matches fields by key, not by declaration position, so the fields declared after the
     * others here are read and written the same way as the rest.
     */
    @SerializedName("driverTotalEarnings")
    @Expose
    private Integer driverTotalEarnings;
    @SerializedName("driverTotalHitchmanShare")
    @Expose
    private Integer driverTotalHitchmanShare;
    @SerializedName("driverTotalPendingAmountHitchmanShare")
    @Expose
    private Integer driverTotalPendingAmountHitchmanShare;
    @SerializedName("packageId")
    @Expose
    private Object packageId;
    @SerializedName("carpoolStatus")
    @Expose
    private Object carpoolStatus;
    @SerializedName("carpoolStatusCondition")
    @Expose
    private Object carpoolStatusCondition;

    /**
     * Returns the stored Integer as is, or null if it was never set and not present in the JSON.
     */
    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer value) {
        this.applicationId = value;
    }


    public Object getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(Object value) {
        this.applicationVersion = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }


    public Object getCountryDialingCode() {
        return countryDialingCode;
    }

    public void setCountryDialingCode(Object value) {
        this.countryDialingCode = value;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object value) {
        this.createdBy = value;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public Object getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(Object value) {
        this.deviceImei = value;
    }

    public Object getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(Object value) {
        this.deviceModel = value;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String value) {
        this.deviceToken = value;
    }

    public Object getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Object value) {
        this.locationLat = value;
    }

    public Object getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(Object value) {
        this.locationLong = value;
    }

    public Object getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(Object value) {
        this.osVersion = value;
    }

    public Object getPagingLastRecordId() {
        return pagingLastRecordId;
    }

    public void setPagingLastRecordId(Object value) {
        this.pagingLastRecordId = value;
    }

    /**
     * Returns whatever Gson stored. A JSON 2 comes back as Double 2.0, so (Integer)
     * getPagingPageNumber() throws ClassCastException, while ((Number)
     * getPagingPageNumber()).intValue() gives 2.
     */
    public Object getPagingPageNumber() {
        return pagingPageNumber;
    }

    public void setPagingPageNumber(Object value) {
        this.pagingPageNumber = value;
    }

    public Object getPagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    public void setPagingRowsToDisplay(Object value) {
        this.pagingRowsToDisplay = value;
    }

    public Object getPagingSortDirection() {
        return pagingSortDirection;
    }

    public void setPagingSortDirection(Object value) {
        this.pagingSortDirection = value;
    }

    public Object getPagingSortIndex() {
        return pagingSortIndex;
    }

    public void setPagingSortIndex(Object value) {
        this.pagingSortIndex = value;
    }

    public Integer getPagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    public void setPagingStartOfRecords(Integer value) {
        this.pagingStartOfRecords = value;
    }

    public Integer getPagingTotalPages() {
        return pagingTotalPages;
    }

    public void setPagingTotalPages(Integer value) {
        this.pagingTotalPages = value;
    }

    public Integer getPagingTotalRecords() {
        return pagingTotalRecords;
    }

    public void setPagingTotalRecords(Integer value) {
        this.pagingTotalRecords = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * This accessor only reads the field; whether the JSON key is "tId" depends solely on the
     * annotation on the field.
     */
    public Object getTId() {
        return tId;
    }

    public void setTId(Object value) {
        this.tId = value;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object value) {
        this.updatedBy = value;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String value) {
        this.updatedDate = value;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object value) {
        this.userId = value;
    }

    public Object getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(Object value) {
        this.userSessionId = value;
    }

    public Object getAppUserCommuteTimingsDTO() {
        return appUserCommuteTimingsDTO;
    }

    public void setAppUserCommuteTimingsDTO(Object value) {
        this.appUserCommuteTimingsDTO = value;
    }

    public Object getAppUserHomeInfoDTO() {
        return appUserHomeInfoDTO;
    }

    public void setAppUserHomeInfoDTO(Object value) {
        this.appUserHomeInfoDTO = value;
    }

    public Object getAppUserOfficeInfoDTO() {
        return appUserOfficeInfoDTO;
    }

    public void setAppUserOfficeInfoDTO(Object value) {
        this.appUserOfficeInfoDTO = value;
    }

    public Object getAppUserVehicleInfoDTO() {
        return appUserVehicleInfoDTO;
    }

    public void setAppUserVehicleInfoDTO(Object value) {
        this.appUserVehicleInfoDTO = value;
    }

    public Object getAttempt() {
        return attempt;
    }

    public void setAttempt(Object value) {
        this.attempt = value;
    }

    public Object getCarpoolDTO() {
        return carpoolDTO;
    }

    public void setCarpoolDTO(Object value) {
        this.carpoolDTO = value;
    }

    public Integer getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(Integer value) {
        this.carpoolId = value;
    }

    public Object getChangeEvent() {
        return changeEvent;
    }

    public void setChangeEvent(Object value) {
        this.changeEvent = value;
    }

    public Object getCnic() {
        return cnic;
    }

    public void setCnic(Object value) {
        this.cnic = value;
    }

    public Object getCountryId() {
        return countryId;
    }

    public void setCountryId(Object value) {
        this.countryId = value;
    }

    /**
     * Reads only the "deviceModle" field; the separate "deviceModel" value is returned by
     * getDeviceModel.
     */
    public Object getDeviceModle() {
        return deviceModle;
    }

    public void setDeviceModle(Object value) {
        this.deviceModle = value;
    }

    public Integer getDriverAppUserId() {
        return driverAppUserId;
    }

    public void setDriverAppUserId(Integer value) {
        this.driverAppUserId = value;
    }

    public Integer getDriverEarningPerKm() {
        return driverEarningPerKm;
    }

    public void setDriverEarningPerKm(Integer value) {
        this.driverEarningPerKm = value;
    }

    public Integer getDriverEarningPerTrip() {
        return driverEarningPerTrip;
    }

    public void setDriverEarningPerTrip(Integer value) {
        this.driverEarningPerTrip = value;
    }

    public Integer getDriverLastReceivedEarnings() {
        return driverLastReceivedEarnings;
    }

    public void setDriverLastReceivedEarnings(Integer value) {
        this.driverLastReceivedEarnings = value;
    }

    public String getDriverLastReceivedEarningsDate() {
        return driverLastReceivedEarningsDate;
    }

    public void setDriverLastReceivedEarningsDate(String value) {
        this.driverLastReceivedEarningsDate = value;
    }

    public Object getDriversHaingCarpoolOnly() {
        return driversHaingCarpoolOnly;
    }

    public void setDriversHaingCarpoolOnly(Object value) {
        this.driversHaingCarpoolOnly = value;
    }

    public Integer getDriverTotalPendingEarnings() {
        return driverTotalPendingEarnings;
    }

    public void setDriverTotalPendingEarnings(Integer value) {
        this.driverTotalPendingEarnings = value;
    }

    public Integer getDriverTotalReceivedEarnings() {
        return driverTotalReceivedEarnings;
    }

    public void setDriverTotalReceivedEarnings(Integer value) {
        this.driverTotalReceivedEarnings = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public Object getFullName() {
        return fullName;
    }

    public void setFullName(Object value) {
        this.fullName = value;
    }

    public Integer getHitchmanSharePerKm() {
        return hitchmanSharePerKm;
    }

    public void setHitchmanSharePerKm(Integer value) {
        this.hitchmanSharePerKm = value;
    }

    public Integer getHitchmanSharePerTrip() {
        return hitchmanSharePerTrip;
    }

    public void setHitchmanSharePerTrip(Integer value) {
        this.hitchmanSharePerTrip = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public Integer getInvalidLoginCount() {
        return invalidLoginCount;
    }

    public void setInvalidLoginCount(Integer value) {
        this.invalidLoginCount = value;
    }

    /**
     * Boolean.TRUE.equals(getIsLogout()) is false both for false and for null, whereas using the
     * result directly in an if statement throws NullPointerException when it is null.
     */
    public Boolean getIsLogout() {
        return isLogout;
    }

    public void setIsLogout(Boolean value) {
        this.isLogout = value;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String value) {
        this.lastActivityTime = value;
    }

    public Integer getLastCarpoolRidingBillingId() {
        return lastCarpoolRidingBillingId;
    }

    public void setLastCarpoolRidingBillingId(Integer value) {
        this.lastCarpoolRidingBillingId = value;
    }

    public Object getLastInvalidLoginTime() {
        return lastInvalidLoginTime;
    }

    public void setLastInvalidLoginTime(Object value) {
        this.lastInvalidLoginTime = value;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String value) {
        this.lastLoginTime = value;
    }

    public Object getLockedDate() {
        return lockedDate;
    }

    public void setLockedDate(Object value) {
        this.lockedDate = value;
    }

    public Integer getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Integer value) {
        this.loginCount = value;
    }

    public Object getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(Object value) {
        this.loginToken = value;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String value) {
        this.msisdn = value;
    }

    public String getMsisdnOtp() {
        return msisdnOtp;
    }

    public void setMsisdnOtp(String value) {
        this.msisdnOtp = value;
    }

    public String getMsisdnOtpValidated() {
        return msisdnOtpValidated;
    }

    /**
     * Any string is accepted, with no check for "true" or "false", and null clears the field.
     */
    public void setMsisdnOtpValidated(String value) {
        this.msisdnOtpValidated = value;
    }

    public Object getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(Object value) {
        this.oldPassword = value;
    }

    public Object getPackagePricingDTO() {
        return packagePricingDTO;
    }

    public void setPackagePricingDTO(Object value) {
        this.packagePricingDTO = value;
    }

    public Integer getPackagePricingId() {
        return packagePricingId;
    }

    public void setPackagePricingId(Integer value) {
        this.packagePricingId = value;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Accepts any string, including null and the empty string, and stores it unchanged; later
     * serialization writes exactly this text.
     */
    public void setPassword(String value) {
        this.password = value;
    }

    public Object getPasswordExpiryDate() {
        return passwordExpiryDate;
    }

    public void setPasswordExpiryDate(Object value) {
        this.passwordExpiryDate = value;
    }

    public Object getPasswordExpiryTime() {
        return passwordExpiryTime;
    }

    public void setPasswordExpiryTime(Object value) {
        this.passwordExpiryTime = value;
    }

    public Object getPersonId() {
        return personId;
    }

    public void setPersonId(Object value) {
        this.personId = value;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object value) {
        this.phoneNumber = value;
    }

    public Integer getRiderPaymentPerKm() {
        return riderPaymentPerKm;
    }

    public void setRiderPaymentPerKm(Integer value) {
        this.riderPaymentPerKm = value;
    }

    public Integer getRiderPaymentPerTrip() {
        return riderPaymentPerTrip;
    }

    public void setRiderPaymentPerTrip(Integer value) {
        this.riderPaymentPerTrip = value;
    }

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object value) {
        this.roleId = value;
    }

    public Integer getSecurityRating() {
        return securityRating;
    }

    public void setSecurityRating(Integer value) {
        this.securityRating = value;
    }

    public Object getSessionExpiryTime() {
        return sessionExpiryTime;
    }

    public void setSessionExpiryTime(Object value) {
        this.sessionExpiryTime = value;
    }

    public Object getSocialMediaId() {
        return socialMediaId;
    }

    public void setSocialMediaId(Object value) {
        this.socialMediaId = value;
    }

    public Object getSocialMediaType() {
        return socialMediaType;
    }

    public void setSocialMediaType(Object value) {
        this.socialMediaType = value;
    }

    public Object getSocialMediaTypeId() {
        return socialMediaTypeId;
    }

    public void setSocialMediaTypeId(Object value) {
        this.socialMediaTypeId = value;
    }

    public Integer getTripTotalDistance() {
        return tripTotalDistance;
    }

    public void setTripTotalDistance(Integer value) {
        this.tripTotalDistance = value;
    }

    public Integer getUserCommuteTimingId() {
        return userCommuteTimingId;
    }

    public void setUserCommuteTimingId(Integer value) {
        this.userCommuteTimingId = value;
    }

    public Object getUserDriverLicenseId() {
        return userDriverLicenseId;
    }

    public void setUserDriverLicenseId(Object value) {
        this.userDriverLicenseId = value;
    }

    public Object getUserEmergencyContactId() {
        return userEmergencyContactId;
    }

    public void setUserEmergencyContactId(Object value) {
        this.userEmergencyContactId = value;
    }

    public Integer getUserHomeInfoId() {
        return userHomeInfoId;
    }

    public void setUserHomeInfoId(Integer value) {
        this.userHomeInfoId = value;
    }

    public String getUserLoginSource() {
        return userLoginSource;
    }

    public void setUserLoginSource(String value) {
        this.userLoginSource = value;
    }

    public Object getUserNicId() {
        return userNicId;
    }

    public void setUserNicId(Object value) {
        this.userNicId = value;
    }

    public Integer getUserOfficeInfoId() {
        return userOfficeInfoId;
    }

    public void setUserOfficeInfoId(Integer value) {
        this.userOfficeInfoId = value;
    }

    public Object getUserOtherInfoId() {
        return userOtherInfoId;
    }

    public void setUserOtherInfoId(Object value) {
        this.userOtherInfoId = value;
    }

    public Integer getUserPhotoId() {
        return userPhotoId;
    }

    public void setUserPhotoId(Integer value) {
        this.userPhotoId = value;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object value) {
        this.userType = value;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer value) {
        this.userTypeId = value;
    }

    public Object getUserVehicleInfoId() {
        return userVehicleInfoId;
    }

    public void setUserVehicleInfoId(Object value) {
        this.userVehicleInfoId = value;
    }

    public Integer getDriverTotalEarnings() {
        return driverTotalEarnings;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field; without it, the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setDriverTotalEarnings(Integer driverTotalEarnings) {
        this.driverTotalEarnings = driverTotalEarnings;
    }

    public Integer getDriverTotalHitchmanShare() {
        return driverTotalHitchmanShare;
    }

    public void setDriverTotalHitchmanShare(Integer driverTotalHitchmanShare) {
        this.driverTotalHitchmanShare = driverTotalHitchmanShare;
    }

    public Integer getDriverTotalPendingAmountHitchmanShare() {
        return driverTotalPendingAmountHitchmanShare;
    }

    public void setDriverTotalPendingAmountHitchmanShare(Integer driverTotalPendingAmountHitchmanShare) {
        this.driverTotalPendingAmountHitchmanShare = driverTotalPendingAmountHitchmanShare;
    }

    public Object getPackageId() {
        return packageId;
    }

    public void setPackageId(Object packageId) {
        this.packageId = packageId;
    }

    public Object getCarpoolStatus() {
        return carpoolStatus;
    }

    public void setCarpoolStatus(Object carpoolStatus) {
        this.carpoolStatus = carpoolStatus;
    }

    public Object getCarpoolStatusCondition() {
        return carpoolStatusCondition;
    }

    /**
     * Like the other Object setters, it stores any runtime type. If the object is later written
     * with Java serialization, a value that is not Serializable makes the write throw
     * NotSerializableException.
     */
    public void setCarpoolStatusCondition(Object carpoolStatusCondition) {
        this.carpoolStatusCondition = carpoolStatusCondition;
    }
}
