package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AppUserDTO extends RealmObject implements Parcelable {

    @SerializedName("applicationId")
    @Expose
    private Integer applicationId;
    @SerializedName("applicationVersion")
    @Expose
    private String applicationVersion;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryDialingCode")
    @Expose
    private String countryDialingCode;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("deviceImei")
    @Expose
    private String deviceImei;
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("locationLat")
    @Expose
    private String locationLat;
    @SerializedName("locationLong")
    @Expose
    private String locationLong;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    /**
     * The paging fields mix Strings and Integers. The declared type decides both how Gson parses
     * the value and which Parcel call encodes it: writeString for the Strings and writeValue for
     * the Integers.
     */
    @SerializedName("pagingLastRecordId")
    @Expose
    private String pagingLastRecordId;
    @SerializedName("pagingPageNumber")
    @Expose
    private String pagingPageNumber;
    @SerializedName("pagingRowsToDisplay")
    @Expose
    private String pagingRowsToDisplay;
    @SerializedName("pagingSortDirection")
    @Expose
    private String pagingSortDirection;
    @SerializedName("pagingSortIndex")
    @Expose
    private String pagingSortIndex;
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
     * Two accessor pairs reach this field, getTId/setTId and gettId/settId.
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
    /**
     * These four nested objects appear as nested JSON objects. In the Parcel they are written as
     * single values between userSessionId and attempt.
     */
    @SerializedName("appUserCommuteTimingsDTO")
    @Expose
    private AppUserCommuteTimingsDTO appUserCommuteTimingsDTO;
    @SerializedName("appUserHomeInfoDTO")
    @Expose
    private AppUserHomeInfoDTO appUserHomeInfoDTO;
    @SerializedName("appUserOfficeInfoDTO")
    @Expose
    private AppUserOfficeInfoDTO appUserOfficeInfoDTO;
    @SerializedName("appUserVehicleInfoDTO")
    @Expose
    private AppUserVehicleInfoDTO appUserVehicleInfoDTO;
    @SerializedName("attempt")
    @Expose
    private Integer attempt;
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    @SerializedName("cnic")
    @Expose
    private String cnic;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    /**
     * This field is separate from deviceModel and has its own JSON key. Neither field is copied
     * into the other anywhere in this class, so each is parcelled on its own.
     */
    @SerializedName("deviceModle")
    @Expose
    private String deviceModle;
    @SerializedName("driversHaingCarpoolOnly")
    @Expose
    private String driversHaingCarpoolOnly;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("hitchmanCommissionPerTrip")
    @Expose
    private Integer hitchmanCommissionPerTrip;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("invalidLoginCount")
    @Expose
    private Integer invalidLoginCount;
    /**
     * This is a boxed Boolean, so it can be null when the JSON omits it. It is exposed both as
     * getIsLogout/setIsLogout and as getLogout/setLogout.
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
    private String lastInvalidLoginTime;
    @SerializedName("lastLoginTime")
    @Expose
    private String lastLoginTime;
    @SerializedName("lastPaidAmount")
    @Expose
    private Integer lastPaidAmount;
    @SerializedName("lastPaidDate")
    @Expose
    private String lastPaidDate;
    @SerializedName("lockedDate")
    @Expose
    private String lockedDate;
    @SerializedName("loginCount")
    @Expose
    private Integer loginCount;
    @SerializedName("loginToken")
    @Expose
    private String loginToken;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("msisdnOtp")
    @Expose
    private String msisdnOtp;
    @SerializedName("msisdnOtpValidated")
    @Expose
    private String msisdnOtpValidated;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("passwordExpiryDate")
    @Expose
    private String passwordExpiryDate;
    @SerializedName("passwordExpiryTime")
    @Expose
    private String passwordExpiryTime;
    @SerializedName("personId")
    @Expose
    private String personId;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("sessionExpiryTime")
    @Expose
    private String sessionExpiryTime;
    @SerializedName("socialMediaId")
    @Expose
    private String socialMediaId;
    @SerializedName("socialMediaType")
    @Expose
    private String socialMediaType;
    @SerializedName("socialMediaTypeId")
    @Expose
    private String socialMediaTypeId;
    @SerializedName("totalCurrentDebt")
    @Expose
    private Integer totalCurrentDebt;
    @SerializedName("totalPaidAmount")
    @Expose
    private Integer totalPaidAmount;
    @SerializedName("tripPerKmRate")
    @Expose
    private Integer tripPerKmRate;
    @SerializedName("tripTotalCost")
    @Expose
    private Integer tripTotalCost;
    @SerializedName("tripTotalDistance")
    @Expose
    private Integer tripTotalDistance;
    @SerializedName("userCommuteTimingId")
    @Expose
    private Integer userCommuteTimingId;
    @SerializedName("userDriverLicenseId")
    @Expose
    private String userDriverLicenseId;
    @SerializedName("userEmergencyContactId")
    @Expose
    private String userEmergencyContactId;
    @SerializedName("userHomeInfoId")
    @Expose
    private Integer userHomeInfoId;
    @SerializedName("userLoginSource")
    @Expose
    private String userLoginSource;
    @SerializedName("userNicId")
    @Expose
    private Integer userNicId;
    @SerializedName("userOfficeInfoId")
    @Expose
    private Integer userOfficeInfoId;
    @SerializedName("userOtherInfoId")
    @Expose
    private String userOtherInfoId;
    @SerializedName("userPhotoId")
    @Expose
    private Integer userPhotoId;
    @SerializedName("userType")
    @Expose
    private String userType;
    /**
     * This field is exposed both as getType/setType and as getUserTypeId/setUserTypeId.
     */
    @SerializedName("userTypeId")
    @Expose
    private Integer userTypeId;
    @SerializedName("userVehicleInfoId")
    @Expose
    private Integer userVehicleInfoId;
    @SerializedName("changeEvent")
    @Expose
    private String changeEvent;
    @SerializedName("driverAppUserId")
    @Expose
    private String driverAppUserId;
    @SerializedName("nicVerifyId")
    @Expose
    private String nicVerifyId;
    @SerializedName("nicVerifyStatus")
    @Expose
    private String nicVerifyStatus;
    @SerializedName("nicVerifyStatusStr")
    @Expose
    private String nicVerifyStatusStr;
    @SerializedName("licenseVerifyId")
    @Expose
    private String licenseVerifyId;
    @SerializedName("licenseVerifyStatus")
    @Expose
    private String licenseVerifyStatus;
    @SerializedName("licenseVerifyStatusStr")
    @Expose
    private String licenseVerifyStatusStr;

    public String getNicVerifyId() {
        return nicVerifyId;
    }

    public void setNicVerifyId(String nicVerifyId) {
        this.nicVerifyId = nicVerifyId;
    }

    public String getNicVerifyStatus() {
        return nicVerifyStatus;
    }

    public void setNicVerifyStatus(String nicVerifyStatus) {
        this.nicVerifyStatus = nicVerifyStatus;
    }

    public String getNicVerifyStatusStr() {
        return nicVerifyStatusStr;
    }

    public void setNicVerifyStatusStr(String nicVerifyStatusStr) {
        this.nicVerifyStatusStr = nicVerifyStatusStr;
    }

    public String getLicenseVerifyId() {
        return licenseVerifyId;
    }

    public void setLicenseVerifyId(String licenseVerifyId) {
        this.licenseVerifyId = licenseVerifyId;
    }

    public String getLicenseVerifyStatus() {
        return licenseVerifyStatus;
    }

    public void setLicenseVerifyStatus(String licenseVerifyStatus) {
        this.licenseVerifyStatus = licenseVerifyStatus;
    }

    public String getLicenseVerifyStatusStr() {
        return licenseVerifyStatusStr;
    }

    public void setLicenseVerifyStatusStr(String licenseVerifyStatusStr) {
        this.licenseVerifyStatusStr = licenseVerifyStatusStr;
    }

    /**
     * @return The applicationId
     */
    public Integer getApplicationId() {
        return applicationId;
    }

    /**
     * @param applicationId The applicationId
     */
    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * @return The applicationVersion
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * @param applicationVersion The applicationVersion
     */
    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     * @return The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return The countryDialingCode
     */
    public String getCountryDialingCode() {
        return countryDialingCode;
    }

    /**
     * @param countryDialingCode The countryDialingCode
     */
    public void setCountryDialingCode(String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    /**
     * @return The createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate The createdDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The deviceImei
     */
    public String getDeviceImei() {
        return deviceImei;
    }

    /**
     * @param deviceImei The deviceImei
     */
    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    /**
     * @return The deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param deviceModel The deviceModel
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * @return The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param deviceToken The deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * @return The locationLat
     */
    public String getLocationLat() {
        return locationLat;
    }

    /**
     * @param locationLat The locationLat
     */
    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    /**
     * @return The locationLong
     */
    public String getLocationLong() {
        return locationLong;
    }

    /**
     * @param locationLong The locationLong
     */
    public void setLocationLong(String locationLong) {
        this.locationLong = locationLong;
    }

    /**
     * @return The osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * @param osVersion The osVersion
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * @return The pagingLastRecordId
     */
    public String getPagingLastRecordId() {
        return pagingLastRecordId;
    }

    /**
     * @param pagingLastRecordId The pagingLastRecordId
     */
    public void setPagingLastRecordId(String pagingLastRecordId) {
        this.pagingLastRecordId = pagingLastRecordId;
    }

    /**
     * @return The pagingPageNumber
     */
    public String getPagingPageNumber() {
        return pagingPageNumber;
    }

    /**
     * @param pagingPageNumber The pagingPageNumber
     */
    public void setPagingPageNumber(String pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    /**
     * @return The pagingRowsToDisplay
     */
    public String getPagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    /**
     * @param pagingRowsToDisplay The pagingRowsToDisplay
     */
    public void setPagingRowsToDisplay(String pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    /**
     * @return The pagingSortDirection
     */
    public String getPagingSortDirection() {
        return pagingSortDirection;
    }

    /**
     * @param pagingSortDirection The pagingSortDirection
     */
    public void setPagingSortDirection(String pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    /**
     * @return The pagingSortIndex
     */
    public String getPagingSortIndex() {
        return pagingSortIndex;
    }

    /**
     * @param pagingSortIndex The pagingSortIndex
     */
    public void setPagingSortIndex(String pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    /**
     * @return The pagingStartOfRecords
     */
    public Integer getPagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    /**
     * @param pagingStartOfRecords The pagingStartOfRecords
     */
    public void setPagingStartOfRecords(Integer pagingStartOfRecords) {
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    /**
     * @return The pagingTotalPages
     */
    public Integer getPagingTotalPages() {
        return pagingTotalPages;
    }

    /**
     * @param pagingTotalPages The pagingTotalPages
     */
    public void setPagingTotalPages(Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    /**
     * @return The pagingTotalRecords
     */
    public Integer getPagingTotalRecords() {
        return pagingTotalRecords;
    }

    /**
     * @param pagingTotalRecords The pagingTotalRecords
     */
    public void setPagingTotalRecords(Integer pagingTotalRecords) {
        this.pagingTotalRecords = pagingTotalRecords;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The tId
     */
    public String getTId() {
        return tId;
    }

    /**
     * @param tId The tId
     */
    public void setTId(String tId) {
        this.tId = tId;
    }

    /**
     * @return The updatedBy
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * @param updatedBy The updatedBy
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * @return The updatedDate
     */
    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * @param updatedDate The updatedDate
     */
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userSessionId
     */
    public String getUserSessionId() {
        return userSessionId;
    }

    /**
     * @param userSessionId The userSessionId
     */
    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    /**
     * @return The appUserCommuteTimingsDTO
     */
    public AppUserCommuteTimingsDTO getAppUserCommuteTimingsDTO() {
        return appUserCommuteTimingsDTO;
    }

    /**
     * @param appUserCommuteTimingsDTO The appUserCommuteTimingsDTO
     */
    public void setAppUserCommuteTimingsDTO(AppUserCommuteTimingsDTO appUserCommuteTimingsDTO) {
        this.appUserCommuteTimingsDTO = appUserCommuteTimingsDTO;
    }

    /**
     * @return The appUserHomeInfoDTO
     */
    public AppUserHomeInfoDTO getAppUserHomeInfoDTO() {
        return appUserHomeInfoDTO;
    }

    /**
     * @param appUserHomeInfoDTO The appUserHomeInfoDTO
     */
    public void setAppUserHomeInfoDTO(AppUserHomeInfoDTO appUserHomeInfoDTO) {
        this.appUserHomeInfoDTO = appUserHomeInfoDTO;
    }

    /**
     * @return The appUserOfficeInfoDTO
     */
    public AppUserOfficeInfoDTO getAppUserOfficeInfoDTO() {
        return appUserOfficeInfoDTO;
    }

    /**
     * @param appUserOfficeInfoDTO The appUserOfficeInfoDTO
     */
    public void setAppUserOfficeInfoDTO(AppUserOfficeInfoDTO appUserOfficeInfoDTO) {
        this.appUserOfficeInfoDTO = appUserOfficeInfoDTO;
    }

    /**
     * @return The appUserVehicleInfoDTO
     */
    public AppUserVehicleInfoDTO getAppUserVehicleInfoDTO() {
        return appUserVehicleInfoDTO;
    }

    /**
     * @param appUserVehicleInfoDTO The appUserVehicleInfoDTO
     */
    public void setAppUserVehicleInfoDTO(AppUserVehicleInfoDTO appUserVehicleInfoDTO) {
        this.appUserVehicleInfoDTO = appUserVehicleInfoDTO;
    }

    /**
     * @return The attempt
     */
    public Integer getAttempt() {
        return attempt;
    }

    /**
     * @param attempt The attempt
     */
    public void setAttempt(Integer attempt) {
        this.attempt = attempt;
    }

    /**
     * @return The carpoolId
     */
    public Integer getCarpoolId() {
        return carpoolId;
    }

    /**
     * @param carpoolId The carpoolId
     */
    public void setCarpoolId(Integer carpoolId) {
        this.carpoolId = carpoolId;
    }

    /**
     * @return The cnic
     */
    public String getCnic() {
        return cnic;
    }

    /**
     * @param cnic The cnic
     */
    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    /**
     * @return The countryId
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * @param countryId The countryId
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * @return The deviceModle
     */
    public String getDeviceModle() {
        return deviceModle;
    }

    /**
     * @param deviceModle The deviceModle
     */
    public void setDeviceModle(String deviceModle) {
        this.deviceModle = deviceModle;
    }

    /**
     * @return The driversHaingCarpoolOnly
     */
    public String getDriversHaingCarpoolOnly() {
        return driversHaingCarpoolOnly;
    }

    /**
     * @param driversHaingCarpoolOnly The driversHaingCarpoolOnly
     */
    public void setDriversHaingCarpoolOnly(String driversHaingCarpoolOnly) {
        this.driversHaingCarpoolOnly = driversHaingCarpoolOnly;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * @param fullName The fullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * @return The hitchmanCommissionPerTrip
     */
    public Integer getHitchmanCommissionPerTrip() {
        return hitchmanCommissionPerTrip;
    }

    /**
     * @param hitchmanCommissionPerTrip The hitchmanCommissionPerTrip
     */
    public void setHitchmanCommissionPerTrip(Integer hitchmanCommissionPerTrip) {
        this.hitchmanCommissionPerTrip = hitchmanCommissionPerTrip;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The invalidLoginCount
     */
    public Integer getInvalidLoginCount() {
        return invalidLoginCount;
    }

    /**
     * @param invalidLoginCount The invalidLoginCount
     */
    public void setInvalidLoginCount(Integer invalidLoginCount) {
        this.invalidLoginCount = invalidLoginCount;
    }

    /**
     * @return The isLogout
     */
    public Boolean getIsLogout() {
        return isLogout;
    }

    /**
     * @param isLogout The isLogout
     */
    public void setIsLogout(Boolean isLogout) {
        this.isLogout = isLogout;
    }

    /**
     * @return The lastActivityTime
     */
    public String getLastActivityTime() {
        return lastActivityTime;
    }

    /**
     * @param lastActivityTime The lastActivityTime
     */
    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    /**
     * @return The lastCarpoolRidingBillingId
     */
    public Integer getLastCarpoolRidingBillingId() {
        return lastCarpoolRidingBillingId;
    }

    /**
     * @param lastCarpoolRidingBillingId The lastCarpoolRidingBillingId
     */
    public void setLastCarpoolRidingBillingId(Integer lastCarpoolRidingBillingId) {
        this.lastCarpoolRidingBillingId = lastCarpoolRidingBillingId;
    }

    /**
     * @return The lastInvalidLoginTime
     */
    public String getLastInvalidLoginTime() {
        return lastInvalidLoginTime;
    }

    /**
     * @param lastInvalidLoginTime The lastInvalidLoginTime
     */
    public void setLastInvalidLoginTime(String lastInvalidLoginTime) {
        this.lastInvalidLoginTime = lastInvalidLoginTime;
    }

    /**
     * @return The lastLoginTime
     */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * @param lastLoginTime The lastLoginTime
     */
    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * @return The lastPaidAmount
     */
    public Integer getLastPaidAmount() {
        return lastPaidAmount;
    }

    /**
     * @param lastPaidAmount The lastPaidAmount
     */
    public void setLastPaidAmount(Integer lastPaidAmount) {
        this.lastPaidAmount = lastPaidAmount;
    }

    /**
     * @return The lastPaidDate
     */
    public String getLastPaidDate() {
        return lastPaidDate;
    }

    /**
     * @param lastPaidDate The lastPaidDate
     */
    public void setLastPaidDate(String lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    /**
     * @return The lockedDate
     */
    public String getLockedDate() {
        return lockedDate;
    }

    /**
     * @param lockedDate The lockedDate
     */
    public void setLockedDate(String lockedDate) {
        this.lockedDate = lockedDate;
    }

    /**
     * @return The loginCount
     */
    public Integer getLoginCount() {
        return loginCount;
    }

    /**
     * @param loginCount The loginCount
     */
    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    /**
     * @return The loginToken
     */
    public String getLoginToken() {
        return loginToken;
    }

    /**
     * @param loginToken The loginToken
     */
    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * @return The msisdn
     */
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * @param msisdn The msisdn
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * @return The msisdnOtp
     */
    public String getMsisdnOtp() {
        return msisdnOtp;
    }

    /**
     * @param msisdnOtp The msisdnOtp
     */
    public void setMsisdnOtp(String msisdnOtp) {
        this.msisdnOtp = msisdnOtp;
    }

    /**
     * @return The msisdnOtpValidated
     */
    public String getMsisdnOtpValidated() {
        return msisdnOtpValidated;
    }

    /**
     * @param msisdnOtpValidated The msisdnOtpValidated
     */
    public void setMsisdnOtpValidated(String msisdnOtpValidated) {
        this.msisdnOtpValidated = msisdnOtpValidated;
    }

    /**
     * @return The oldPassword
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * @param oldPassword The oldPassword
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The passwordExpiryDate
     */
    public String getPasswordExpiryDate() {
        return passwordExpiryDate;
    }

    /**
     * @param passwordExpiryDate The passwordExpiryDate
     */
    public void setPasswordExpiryDate(String passwordExpiryDate) {
        this.passwordExpiryDate = passwordExpiryDate;
    }

    /**
     * @return The passwordExpiryTime
     */
    public String getPasswordExpiryTime() {
        return passwordExpiryTime;
    }

    /**
     * @param passwordExpiryTime The passwordExpiryTime
     */
    public void setPasswordExpiryTime(String passwordExpiryTime) {
        this.passwordExpiryTime = passwordExpiryTime;
    }

    /**
     * @return The personId
     */
    public String getPersonId() {
        return personId;
    }

    /**
     * @param personId The personId
     */
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    /**
     * @return The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber The phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return The rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * @param rating The rating
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * @return The roleId
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * @param roleId The roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * @return The sessionExpiryTime
     */
    public String getSessionExpiryTime() {
        return sessionExpiryTime;
    }

    /**
     * @param sessionExpiryTime The sessionExpiryTime
     */
    public void setSessionExpiryTime(String sessionExpiryTime) {
        this.sessionExpiryTime = sessionExpiryTime;
    }

    /**
     * @return The socialMediaId
     */
    public String getSocialMediaId() {
        return socialMediaId;
    }

    /**
     * @param socialMediaId The socialMediaId
     */
    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    /**
     * @return The socialMediaType
     */
    public String getSocialMediaType() {
        return socialMediaType;
    }

    /**
     * @param socialMediaType The socialMediaType
     */
    public void setSocialMediaType(String socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    /**
     * @return The socialMediaTypeId
     */
    public String getSocialMediaTypeId() {
        return socialMediaTypeId;
    }

    /**
     * @param socialMediaTypeId The socialMediaTypeId
     */
    public void setSocialMediaTypeId(String socialMediaTypeId) {
        this.socialMediaTypeId = socialMediaTypeId;
    }

    /**
     * @return The totalCurrentDebt
     */
    public Integer getTotalCurrentDebt() {
        return totalCurrentDebt;
    }

    /**
     * @param totalCurrentDebt The totalCurrentDebt
     */
    public void setTotalCurrentDebt(Integer totalCurrentDebt) {
        this.totalCurrentDebt = totalCurrentDebt;
    }

    /**
     * @return The totalPaidAmount
     */
    public Integer getTotalPaidAmount() {
        return totalPaidAmount;
    }

    /**
     * @param totalPaidAmount The totalPaidAmount
     */
    public void setTotalPaidAmount(Integer totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    /**
     * @return The tripPerKmRate
     */
    public Integer getTripPerKmRate() {
        return tripPerKmRate;
    }

    /**
     * @param tripPerKmRate The tripPerKmRate
     */
    public void setTripPerKmRate(Integer tripPerKmRate) {
        this.tripPerKmRate = tripPerKmRate;
    }

    /**
     * @return The tripTotalCost
     */
    public Integer getTripTotalCost() {
        return tripTotalCost;
    }

    /**
     * @param tripTotalCost The tripTotalCost
     */
    public void setTripTotalCost(Integer tripTotalCost) {
        this.tripTotalCost = tripTotalCost;
    }

    /**
     * @return The tripTotalDistance
     */
    public Integer getTripTotalDistance() {
        return tripTotalDistance;
    }

    /**
     * @param tripTotalDistance The tripTotalDistance
     */
    public void setTripTotalDistance(Integer tripTotalDistance) {
        this.tripTotalDistance = tripTotalDistance;
    }

    /**
     * @return The userCommuteTimingId
     */
    public Integer getUserCommuteTimingId() {
        return userCommuteTimingId;
    }

    /**
     * @param userCommuteTimingId The userCommuteTimingId
     */
    public void setUserCommuteTimingId(Integer userCommuteTimingId) {
        this.userCommuteTimingId = userCommuteTimingId;
    }

    /**
     * @return The userDriverLicenseId
     */
    public String getUserDriverLicenseId() {
        return userDriverLicenseId;
    }

    /**
     * @param userDriverLicenseId The userDriverLicenseId
     */
    public void setUserDriverLicenseId(String userDriverLicenseId) {
        this.userDriverLicenseId = userDriverLicenseId;
    }

    /**
     * @return The userEmergencyContactId
     */
    public String getUserEmergencyContactId() {
        return userEmergencyContactId;
    }

    /**
     * @param userEmergencyContactId The userEmergencyContactId
     */
    public void setUserEmergencyContactId(String userEmergencyContactId) {
        this.userEmergencyContactId = userEmergencyContactId;
    }

    /**
     * @return The userHomeInfoId
     */
    public Integer getUserHomeInfoId() {
        return userHomeInfoId;
    }

    /**
     * @param userHomeInfoId The userHomeInfoId
     */
    public void setUserHomeInfoId(Integer userHomeInfoId) {
        this.userHomeInfoId = userHomeInfoId;
    }

    /**
     * @return The userLoginSource
     */
    public String getUserLoginSource() {
        return userLoginSource;
    }

    /**
     * @param userLoginSource The userLoginSource
     */
    public void setUserLoginSource(String userLoginSource) {
        this.userLoginSource = userLoginSource;
    }

    /**
     * @return The userNicId
     */
    public Integer getUserNicId() {
        return userNicId;
    }

    /**
     * @param userNicId The userNicId
     */
    public void setUserNicId(Integer userNicId) {
        this.userNicId = userNicId;
    }

    /**
     * @return The userOfficeInfoId
     */
    public Integer getUserOfficeInfoId() {
        return userOfficeInfoId;
    }

    /**
     * @param userOfficeInfoId The userOfficeInfoId
     */
    public void setUserOfficeInfoId(Integer userOfficeInfoId) {
        this.userOfficeInfoId = userOfficeInfoId;
    }

    /**
     * @return The userOtherInfoId
     */
    public String getUserOtherInfoId() {
        return userOtherInfoId;
    }

    /**
     * @param userOtherInfoId The userOtherInfoId
     */
    public void setUserOtherInfoId(String userOtherInfoId) {
        this.userOtherInfoId = userOtherInfoId;
    }

    /**
     * @return The userPhotoId
     */
    public Integer getUserPhotoId() {
        return userPhotoId;
    }

    /**
     * @param userPhotoId The userPhotoId
     */
    public void setUserPhotoId(Integer userPhotoId) {
        this.userPhotoId = userPhotoId;
    }

    /**
     * @return The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType The userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return The userTypeId
     */
    public Integer getType() {
        return userTypeId;
    }

    /**
     * @param userTypeId The userTypeId
     */
    public void setType(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    /**
     * @return The userVehicleInfoId
     */
    public Integer getUserVehicleInfoId() {
        return userVehicleInfoId;
    }

    /**
     * @param userVehicleInfoId The userVehicleInfoId
     */
    public void setUserVehicleInfoId(Integer userVehicleInfoId) {
        this.userVehicleInfoId = userVehicleInfoId;
    }

    /**
     * @return The changeEvent
     */
    public String getChangeEvent() {
        return changeEvent;
    }

    /**
     * @param changeEvent The changeEvent
     */
    public void setChangeEvent(String changeEvent) {
        this.changeEvent = changeEvent;
    }

    /**
     * This reads the same field as getTId, and settId writes the same field as setTId. Both name
     * pairs stay interchangeable.
     */
    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    /**
     * This returns the same field as getIsLogout, and setLogout writes the same field as
     * setIsLogout.
     */
    public Boolean getLogout() {
        return isLogout;
    }

    public void setLogout(Boolean logout) {
        isLogout = logout;
    }

    /**
     * This reads the same field as getType. A value set through either setter is visible through
     * both getters.
     */
    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getDriverAppUserId() {
        return driverAppUserId;
    }

    public void setDriverAppUserId(String driverAppUserId) {
        this.driverAppUserId = driverAppUserId;
    }

    /**
     * 0 means the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing in the Parcel is tagged by name. The constructor reads the values back in exactly
     * this sequence. Inserting, dropping or reordering one write without the matching read shifts
     * every later field, and the later fields then get the wrong values or types. String fields
     * may be null, because writeString records a null and readString returns it. Integer fields
     * without a presence flag are written with writeValue, so a null is kept there as well. Those
     * fields are applicationId, the three paging Integers, carpoolId, id, invalidLoginCount,
     * lastCarpoolRidingBillingId, loginCount, userHomeInfoId and userTypeId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before applicationId, so it may be null here.
        dest.writeValue(applicationId);
        dest.writeString(applicationVersion);
        dest.writeString(countryCode);
        dest.writeString(countryDialingCode);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(currency);
        dest.writeString(deviceImei);
        dest.writeString(deviceModel);
        dest.writeString(deviceToken);
        dest.writeString(locationLat);
        dest.writeString(locationLong);
        dest.writeString(osVersion);
        dest.writeString(pagingLastRecordId);
        dest.writeString(pagingPageNumber);
        dest.writeString(pagingRowsToDisplay);
        dest.writeString(pagingSortDirection);
        dest.writeString(pagingSortIndex);
        // These three paging Integers are written with writeValue, without a presence flag, so
        // each may be null when parcelling.
        dest.writeValue(pagingStartOfRecords);
        dest.writeValue(pagingTotalPages);
        dest.writeValue(pagingTotalRecords);
        dest.writeString(status);
        dest.writeString(tId);
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
        dest.writeString(userId);
        dest.writeString(userSessionId);
        // writeSerializable takes a Serializable, so the classes of these three fields must
        // implement it. A whole serialized object goes into the Parcel at this position.
        dest.writeSerializable(appUserCommuteTimingsDTO);
        dest.writeSerializable(appUserHomeInfoDTO);
        dest.writeSerializable(appUserOfficeInfoDTO);
        dest.writeValue(appUserVehicleInfoDTO);
        // Flagged Integers use a presence flag. Null writes the single int 0, and a value writes
        // 1 and then the value. For example, attempt = 3 writes [1, 3] and attempt = null writes
        // [0]. The record's width therefore depends on the data, which is one more reason the
        // reader must follow this exact order.
        if (attempt == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(attempt);
        }
        // carpoolId has no presence flag and is written with writeValue.
        dest.writeValue(carpoolId);
        dest.writeString(cnic);
        dest.writeString(countryId);
        dest.writeString(deviceModle);
        dest.writeString(driversHaingCarpoolOnly);
        dest.writeString(email);
        dest.writeString(fullName);
        if (hitchmanCommissionPerTrip == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(hitchmanCommissionPerTrip);
        }
        // id and invalidLoginCount are written unflagged with writeValue, so both may be null.
        dest.writeValue(id);
        dest.writeValue(invalidLoginCount);
        // isLogout is stored as 1 for true and 0 for false. A null isLogout is written as false.
        dest.writeInt(Boolean.TRUE.equals(isLogout) ? 1 : 0);
        dest.writeString(lastActivityTime);
        // lastCarpoolRidingBillingId is unflagged here, although the Integer fields around it,
        // such as lastPaidAmount, use a flag.
        dest.writeValue(lastCarpoolRidingBillingId);
        dest.writeString(lastInvalidLoginTime);
        dest.writeString(lastLoginTime);
        if (lastPaidAmount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(lastPaidAmount);
        }
        dest.writeString(lastPaidDate);
        dest.writeString(lockedDate);
        // loginCount is unflagged and written with writeValue.
        dest.writeValue(loginCount);
        dest.writeString(loginToken);
        dest.writeString(msisdn);
        dest.writeString(msisdnOtp);
        dest.writeString(msisdnOtpValidated);
        dest.writeString(oldPassword);
        dest.writeString(password);
        dest.writeString(passwordExpiryDate);
        dest.writeString(passwordExpiryTime);
        dest.writeString(personId);
        dest.writeString(phoneNumber);
        dest.writeString(rating);
        dest.writeString(roleId);
        dest.writeString(sessionExpiryTime);
        dest.writeString(socialMediaId);
        dest.writeString(socialMediaType);
        dest.writeString(socialMediaTypeId);
        if (totalCurrentDebt == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(totalCurrentDebt);
        }
        if (totalPaidAmount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(totalPaidAmount);
        }
        if (tripPerKmRate == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(tripPerKmRate);
        }
        if (tripTotalCost == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(tripTotalCost);
        }
        if (tripTotalDistance == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(tripTotalDistance);
        }
        if (userCommuteTimingId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(userCommuteTimingId);
        }
        dest.writeString(userDriverLicenseId);
        dest.writeString(userEmergencyContactId);
        // userHomeInfoId has no presence flag, while userNicId, userOfficeInfoId and userPhotoId
        // do. The reader mirrors each choice exactly, so changing the encoding of one of these
        // fields means changing both sides together.
        dest.writeValue(userHomeInfoId);
        dest.writeString(userLoginSource);
        if (userNicId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(userNicId);
        }
        if (userOfficeInfoId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(userOfficeInfoId);
        }
        dest.writeString(userOtherInfoId);
        if (userPhotoId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(userPhotoId);
        }
        dest.writeString(userType);
        // userTypeId is unflagged, while userVehicleInfoId, written next, carries a presence flag.
        dest.writeValue(userTypeId);
        if (userVehicleInfoId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(userVehicleInfoId);

        }
        // The last eight Strings are written in declaration order. The constructor reads them in
        // the same order at its end, so a new field appended here must also be appended last in
        // the constructor.
        dest.writeString(changeEvent);
        dest.writeString(driverAppUserId);
        dest.writeString(nicVerifyId);
        dest.writeString(nicVerifyStatus);
        dest.writeString(nicVerifyStatusStr);
        dest.writeString(licenseVerifyId);
        dest.writeString(licenseVerifyStatus);
        dest.writeString(licenseVerifyStatusStr);
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances. Gson also uses it
     * when it builds objects from JSON.
     */
    public AppUserDTO() {
    }

    /**
     * This mirrors writeToParcel step by step. Every read here corresponds to one write in the
     * same position. Integer fields read with readValue, like the flagged ones, come back as null
     * when a null was written.
     */
    public AppUserDTO(Parcel parcel) {
        // readValue returns an Object, so the result is cast back to Integer.
        this.applicationId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.applicationVersion = parcel.readString();
        this.countryCode = parcel.readString();
        this.countryDialingCode = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString();
        this.currency = parcel.readString();
        this.deviceImei = parcel.readString();
        this.deviceModel = parcel.readString();
        this.deviceToken = parcel.readString();
        this.locationLat = parcel.readString();
        this.locationLong = parcel.readString();
        this.osVersion = parcel.readString();
        this.pagingLastRecordId = parcel.readString();
        this.pagingPageNumber = parcel.readString();
        this.pagingRowsToDisplay = parcel.readString();
        this.pagingSortDirection = parcel.readString();
        this.pagingSortIndex = parcel.readString();
        this.pagingStartOfRecords = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.pagingTotalPages = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.pagingTotalRecords = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.status = parcel.readString();
        this.tId = parcel.readString();
        this.updatedBy = parcel.readString();
        this.updatedDate = parcel.readString();
        this.userId = parcel.readString();
        this.userSessionId = parcel.readString();
        // Each readSerializable result is cast to the field's type. If the bytes at this position
        // hold a different class, the cast throws ClassCastException.
        this.appUserCommuteTimingsDTO = (AppUserCommuteTimingsDTO) parcel.readSerializable();
        this.appUserHomeInfoDTO = (AppUserHomeInfoDTO) parcel.readSerializable();
        this.appUserOfficeInfoDTO = (AppUserOfficeInfoDTO) parcel.readSerializable();
        this.appUserVehicleInfoDTO = (AppUserVehicleInfoDTO) parcel.readValue(AppUserVehicleInfoDTO.class.getClassLoader());
        // Flagged values are preceded by a presence flag written in writeToParcel
        this.attempt = parcel.readInt() == 0 ? null : parcel.readInt();
        // This is a readValue, matching the unflagged writeValue of carpoolId.
        this.carpoolId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.cnic = parcel.readString();
        this.countryId = parcel.readString();
        this.deviceModle = parcel.readString();
        this.driversHaingCarpoolOnly = parcel.readString();
        this.email = parcel.readString();
        this.fullName = parcel.readString();
        // Java evaluates the condition before either branch, so the first readInt consumes the
        // flag and the second readInt, run only when the flag is non-zero, consumes the value.
        // Reading the value first would swap the two ints.
        this.hitchmanCommissionPerTrip = parcel.readInt() == 0 ? null : parcel.readInt();
        // id and invalidLoginCount are read without flags, in the same order as they were written.
        this.id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.invalidLoginCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // Only 1 maps to true, so this field always comes back as a non-null Boolean, even when it
        // was null in JSON before parcelling.
        this.isLogout = parcel.readInt() == 1;
        this.lastActivityTime = parcel.readString();
        this.lastCarpoolRidingBillingId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.lastInvalidLoginTime = parcel.readString();
        this.lastLoginTime = parcel.readString();
        this.lastPaidAmount = parcel.readInt() == 0 ? null : parcel.readInt();
        this.lastPaidDate = parcel.readString();
        this.lockedDate = parcel.readString();
        this.loginCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.loginToken = parcel.readString();
        this.msisdn = parcel.readString();
        this.msisdnOtp = parcel.readString();
        this.msisdnOtpValidated = parcel.readString();
        this.oldPassword = parcel.readString();
        this.password = parcel.readString();
        this.passwordExpiryDate = parcel.readString();
        this.passwordExpiryTime = parcel.readString();
        this.personId = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.rating = parcel.readString();
        this.roleId = parcel.readString();
        this.sessionExpiryTime = parcel.readString();
        this.socialMediaId = parcel.readString();
        this.socialMediaType = parcel.readString();
        this.socialMediaTypeId = parcel.readString();
        this.totalCurrentDebt = parcel.readInt() == 0 ? null : parcel.readInt();
        this.totalPaidAmount = parcel.readInt() == 0 ? null : parcel.readInt();
        this.tripPerKmRate = parcel.readInt() == 0 ? null : parcel.readInt();
        this.tripTotalCost = parcel.readInt() == 0 ? null : parcel.readInt();
        this.tripTotalDistance = parcel.readInt() == 0 ? null : parcel.readInt();
        this.userCommuteTimingId = parcel.readInt() == 0 ? null : parcel.readInt();
        this.userDriverLicenseId = parcel.readString();
        this.userEmergencyContactId = parcel.readString();
        // This is a readValue, matching the unflagged writeValue of userHomeInfoId. Like the
        // flagged fields, it can be null after unparcelling.
        this.userHomeInfoId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.userLoginSource = parcel.readString();
        this.userNicId = parcel.readInt() == 0 ? null : parcel.readInt();
        this.userOfficeInfoId = parcel.readInt() == 0 ? null : parcel.readInt();
        this.userOtherInfoId = parcel.readString();
        this.userPhotoId = parcel.readInt() == 0 ? null : parcel.readInt();
        this.userType = parcel.readString();
        // This is a readValue for userTypeId. The next line reads userVehicleInfoId's flag first.
        this.userTypeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.userVehicleInfoId = parcel.readInt() == 0 ? null : parcel.readInt();
        this.changeEvent = parcel.readString();
        this.driverAppUserId = parcel.readString();
        this.nicVerifyId = parcel.readString();
        this.nicVerifyStatus = parcel.readString();
        this.nicVerifyStatusStr = parcel.readString();
        this.licenseVerifyId = parcel.readString();
        this.licenseVerifyStatus = parcel.readString();
        this.licenseVerifyStatusStr = parcel.readString();
    }

    /**
     * Android finds this field by reflection through the name CREATOR. It must stay public, static
     * and final under that name, or the object cannot be unparcelled.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AppUserDTO createFromParcel(Parcel source) {
            // This delegates to the Parcel constructor, which reads fields in writeToParcel order.
            return new AppUserDTO(source);
        }

        @Override
        public AppUserDTO[] newArray(int size) {
            return new AppUserDTO[size];
        }
    };
}
