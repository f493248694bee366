/*
 * Models one driver user record that moves three ways: Gson fills it from JSON by each field's
 * @SerializedName key, Realm can store it as a RealmObject, and Android passes it between
 * components as a Parcelable. The getters and setters give other code plain access to boxed or
 * String fields, so any value may be null until JSON, a setter or a parcel supplies it.
 * writeToParcel flattens every field in one fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence with the matching read call. Any new
 * field must join that shared sequence at both ends.
 */
package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class DriverAppUserDTO extends RealmObject implements Serializable, Parcelable {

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
	/**
	 * Coordinates are kept as Strings, so callers must parse them before any arithmetic. Gson's
	 * String adapter also accepts a JSON number and keeps its literal text: 12.5 under this key
	 * becomes the String "12.5".
	 */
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
	 * The paging request inputs in this group are Strings, while the paging totals below are
	 * Integers. A JSON number 3 arrives as "3" under pagingPageNumber but as Integer 3 under
	 * pagingTotalPages, so code comparing the two must convert one side first.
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
	/**
	 * The paging counters are boxed Integers so that a missing JSON key stays null. They are
	 * written with writeValue, which keeps a null value.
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
	 * applicationId and applicationVersion are declared after most user fields, yet they are the
	 * first two values written to the parcel; parcel order does not follow declaration order.
	 */
	@SerializedName("applicationId")
	@Expose
	private String applicationId;
	@SerializedName("applicationVersion")
	@Expose
	private String applicationVersion;
	/**
	 * writeSerializable takes a Serializable, so these first three nested types are Serializable.
	 * Their contents travel through Java serialization as one block rather than as field-by-field
	 * parcel calls. A null nested object is written as a null marker and comes back as null.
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
	/**
	 * Unlike the three nested DTOs above, this one is parceled with writeValue and readValue.
	 * Moving it to writeSerializable means moving its read to readSerializable at the same
	 * position, or every later field would be read from the wrong bytes.
	 */
	@SerializedName("appUserVehicleInfoDTO")
	@Expose
	private AppUserVehicleInfoDTO appUserVehicleInfoDTO;
	@SerializedName("attempt")
	@Expose
	private String attempt;
	/**
	 * Held as a String. Gson's String adapter takes JSON strings, numbers, booleans and null, so a
	 * JSON object or array under this key makes fromJson throw a JsonSyntaxException for the whole
	 * record.
	 */
	@SerializedName("carpoolDTO")
	@Expose
	private String carpoolDTO;
	/**
	 * Integer, so unboxing it into an int while it is null throws NullPointerException. Gson's
	 * integer adapter rejects a non-integral JSON number such as 4.5.
	 */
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
	 * A field separate from deviceModel, with its own JSON key and its own parcel slot. Setting
	 * one never changes the other, and a payload may fill either, both or neither.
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
	/**
	 * Boxed, so a record parsed without an id key keeps null here. Compare ids with equals, not
	 * ==: two Integer objects holding 1000 can be different boxes outside the cached range of -128
	 * to 127, so == may return false.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("invalidLoginCount")
	@Expose
	private Integer invalidLoginCount;
	/**
	 * Boxed, so an absent JSON key leaves it null. writeToParcel writes it with writeValue, so a
	 * null value is kept.
	 */
	@SerializedName("isLogout")
	@Expose
	private Boolean isLogout;
	/**
	 * Dates and times throughout the class are kept as raw Strings. Nothing here parses them, so
	 * any ordering or expiry check must parse them in whatever format the JSON uses.
	 */
	@SerializedName("lastActivityTime")
	@Expose
	private String lastActivityTime;
	@SerializedName("lastCarpoolRidingBillingId")
	@Expose
	private String lastCarpoolRidingBillingId;
	@SerializedName("lastInvalidLoginTime")
	@Expose
	private String lastInvalidLoginTime;
	@SerializedName("lastLoginTime")
	@Expose
	private String lastLoginTime;
	/**
	 * Money amounts such as this one, totalCurrentDebt and totalPaidAmount are Strings holding the
	 * JSON text as given, e.g. "150.00" or "150". No code here parses or normalises them, so a
	 * text comparison treats those two as different.
	 */
	@SerializedName("lastPaidAmount")
	@Expose
	private String lastPaidAmount;
	@SerializedName("lastPaidDate")
	@Expose
	private String lastPaidDate;
	@SerializedName("lockedDate")
	@Expose
	private String lockedDate;
	/**
	 * Counters are boxed Integers. setLoginCount(getLoginCount() + 1) throws NullPointerException
	 * while the field is still null, so callers must default null to 0 first.
	 */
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
	private String totalCurrentDebt;
	@SerializedName("totalPaidAmount")
	@Expose
	private String totalPaidAmount;
	/**
	 * The trip figures are Strings, not numbers. A caller combining rate and distance must parse
	 * both first and must handle null, which these fields hold when their keys are absent.
	 */
	@SerializedName("tripPerKmRate")
	@Expose
	private String tripPerKmRate;
	@SerializedName("tripTotalCost")
	@Expose
	private String tripTotalCost;
	@SerializedName("tripTotalDistance")
	@Expose
	private String tripTotalDistance;
	@SerializedName("userCommuteTimingId")
	@Expose
	private String userCommuteTimingId;
	@SerializedName("userDriverLicenseId")
	@Expose
	private String userDriverLicenseId;
	@SerializedName("userEmergencyContactId")
	@Expose
	private String userEmergencyContactId;
	/**
	 * userHomeInfoId is an Integer while userOfficeInfoId, userVehicleInfoId and the other info
	 * ids are Strings. The same JSON value 7 becomes Integer 7 here and the String "7" in those
	 * fields.
	 */
	@SerializedName("userHomeInfoId")
	@Expose
	private Integer userHomeInfoId;
	@SerializedName("userLoginSource")
	@Expose
	private String userLoginSource;
	@SerializedName("userNicId")
	@Expose
	private String userNicId;
	@SerializedName("userOfficeInfoId")
	@Expose
	private String userOfficeInfoId;
	@SerializedName("userOtherInfoId")
	@Expose
	private String userOtherInfoId;
	@SerializedName("userPhotoId")
	@Expose
	private String userPhotoId;
	@SerializedName("userType")
	@Expose
	private String userType;
	/**
	 * userTypeId is an Integer beside the String userType. The two are set independently, and
	 * nothing in this class keeps them consistent.
	 */
	@SerializedName("userTypeId")
	@Expose
	private Integer userTypeId;
	@SerializedName("userVehicleInfoId")
	@Expose
	private String userVehicleInfoId;
	@SerializedName("hitchmanCommissionPerTrip")
	@Expose
	private String hitchmanCommissionPerTrip;

	/**
	 * These three NIC fields and the three license fields below are the last six values written to
	 * and read from the parcel, after the three driver earnings values.
	 */
	@Expose
	@SerializedName("nicVerifyId")
	private String nicVerifyId;
	@Expose
	@SerializedName("nicVerifyStatus")
	private String nicVerifyStatus;
	@Expose
	@SerializedName("nicVerifyStatusStr")
	private String nicVerifyStatusStr;

	@Expose
	@SerializedName("licenseVerifyId")
	private String licenseVerifyId;
	@Expose
	@SerializedName("licenseVerifyStatus")
	private String licenseVerifyStatus;
	@Expose
	@SerializedName("licenseVerifyStatusStr")
	private String licenseVerifyStatusStr;

	/**
	 * These three fields are package-private rather than private, so code in the same package can
	 * read and assign them without going through the accessors. All three are written with
	 * writeValue in writeToParcel.
	 */
	@SerializedName("driverTotalReceivedEarnings")
	@Expose
	Double driverTotalReceivedEarnings;

	/**
	 * Integer fields go through Gson's integer adapter, which rejects a JSON number with a
	 * fraction. 1250.5 under this key fails the parse, while the Double
	 * driverTotalReceivedEarnings above accepts it.
	 */
	@SerializedName("driverTotalPendingAmountHitchmanShare")
	@Expose
	Integer driverTotalPendingAmountHitchmanShare;

	@SerializedName("driverTotalEarnings")
	@Expose
	Integer driverTotalEarnings;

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

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryDialingCode() {
		return countryDialingCode;
	}

	public void setCountryDialingCode(String countryDialingCode) {
		this.countryDialingCode = countryDialingCode;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDeviceImei() {
		return deviceImei;
	}

	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getLocationLat() {
		return locationLat;
	}

	public void setLocationLat(String locationLat) {
		this.locationLat = locationLat;
	}

	public String getLocationLong() {
		return locationLong;
	}

	public void setLocationLong(String locationLong) {
		this.locationLong = locationLong;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getPagingLastRecordId() {
		return pagingLastRecordId;
	}

	public void setPagingLastRecordId(String pagingLastRecordId) {
		this.pagingLastRecordId = pagingLastRecordId;
	}

	public String getPagingPageNumber() {
		return pagingPageNumber;
	}

	public void setPagingPageNumber(String pagingPageNumber) {
		this.pagingPageNumber = pagingPageNumber;
	}

	public String getPagingRowsToDisplay() {
		return pagingRowsToDisplay;
	}

	public void setPagingRowsToDisplay(String pagingRowsToDisplay) {
		this.pagingRowsToDisplay = pagingRowsToDisplay;
	}

	public String getPagingSortDirection() {
		return pagingSortDirection;
	}

	public void setPagingSortDirection(String pagingSortDirection) {
		this.pagingSortDirection = pagingSortDirection;
	}

	public String getPagingSortIndex() {
		return pagingSortIndex;
	}

	public void setPagingSortIndex(String pagingSortIndex) {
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

	public String getTId() {
		return tId;
	}

	public void setTId(String tId) {
		this.tId = tId;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserSessionId() {
		return userSessionId;
	}

	public void setUserSessionId(String userSessionId) {
		this.userSessionId = userSessionId;
	}

	public AppUserCommuteTimingsDTO getAppUserCommuteTimingsDTO() {
		return appUserCommuteTimingsDTO;
	}

	public void setAppUserCommuteTimingsDTO(AppUserCommuteTimingsDTO appUserCommuteTimingsDTO) {
		this.appUserCommuteTimingsDTO = appUserCommuteTimingsDTO;
	}

	public AppUserHomeInfoDTO getAppUserHomeInfoDTO() {
		return appUserHomeInfoDTO;
	}

	public void setAppUserHomeInfoDTO(AppUserHomeInfoDTO appUserHomeInfoDTO) {
		this.appUserHomeInfoDTO = appUserHomeInfoDTO;
	}

	public AppUserOfficeInfoDTO getAppUserOfficeInfoDTO() {
		return appUserOfficeInfoDTO;
	}

	public void setAppUserOfficeInfoDTO(AppUserOfficeInfoDTO appUserOfficeInfoDTO) {
		this.appUserOfficeInfoDTO = appUserOfficeInfoDTO;
	}

	public AppUserVehicleInfoDTO getAppUserVehicleInfoDTO() {
		return appUserVehicleInfoDTO;
	}

	public void setAppUserVehicleInfoDTO(AppUserVehicleInfoDTO appUserVehicleInfoDTO) {
		this.appUserVehicleInfoDTO = appUserVehicleInfoDTO;
	}

	public String getAttempt() {
		return attempt;
	}

	public void setAttempt(String attempt) {
		this.attempt = attempt;
	}

	public String getCarpoolDTO() {
		return carpoolDTO;
	}

	public void setCarpoolDTO(String carpoolDTO) {
		this.carpoolDTO = carpoolDTO;
	}

	public Integer getCarpoolId() {
		return carpoolId;
	}

	public void setCarpoolId(Integer carpoolId) {
		this.carpoolId = carpoolId;
	}

	public String getCnic() {
		return cnic;
	}

	public void setCnic(String cnic) {
		this.cnic = cnic;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getDeviceModle() {
		return deviceModle;
	}

	public void setDeviceModle(String deviceModle) {
		this.deviceModle = deviceModle;
	}

	public String getDriversHaingCarpoolOnly() {
		return driversHaingCarpoolOnly;
	}

	public void setDriversHaingCarpoolOnly(String driversHaingCarpoolOnly) {
		this.driversHaingCarpoolOnly = driversHaingCarpoolOnly;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getInvalidLoginCount() {
		return invalidLoginCount;
	}

	public void setInvalidLoginCount(Integer invalidLoginCount) {
		this.invalidLoginCount = invalidLoginCount;
	}

	public Boolean getIsLogout() {
		return isLogout;
	}

	public void setIsLogout(Boolean isLogout) {
		this.isLogout = isLogout;
	}

	public String getLastActivityTime() {
		return lastActivityTime;
	}

	public void setLastActivityTime(String lastActivityTime) {
		this.lastActivityTime = lastActivityTime;
	}

	public String getLastCarpoolRidingBillingId() {
		return lastCarpoolRidingBillingId;
	}

	public void setLastCarpoolRidingBillingId(String lastCarpoolRidingBillingId) {
		this.lastCarpoolRidingBillingId = lastCarpoolRidingBillingId;
	}

	public String getLastInvalidLoginTime() {
		return lastInvalidLoginTime;
	}

	public void setLastInvalidLoginTime(String lastInvalidLoginTime) {
		this.lastInvalidLoginTime = lastInvalidLoginTime;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getLastPaidAmount() {
		return lastPaidAmount;
	}

	public void setLastPaidAmount(String lastPaidAmount) {
		this.lastPaidAmount = lastPaidAmount;
	}

	public String getLastPaidDate() {
		return lastPaidDate;
	}

	public void setLastPaidDate(String lastPaidDate) {
		this.lastPaidDate = lastPaidDate;
	}

	public String getLockedDate() {
		return lockedDate;
	}

	public void setLockedDate(String lockedDate) {
		this.lockedDate = lockedDate;
	}

	public Integer getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(Integer loginCount) {
		this.loginCount = loginCount;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getMsisdnOtp() {
		return msisdnOtp;
	}

	public void setMsisdnOtp(String msisdnOtp) {
		this.msisdnOtp = msisdnOtp;
	}

	public String getMsisdnOtpValidated() {
		return msisdnOtpValidated;
	}

	public void setMsisdnOtpValidated(String msisdnOtpValidated) {
		this.msisdnOtpValidated = msisdnOtpValidated;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPasswordExpiryDate() {
		return passwordExpiryDate;
	}

	public void setPasswordExpiryDate(String passwordExpiryDate) {
		this.passwordExpiryDate = passwordExpiryDate;
	}

	public String getPasswordExpiryTime() {
		return passwordExpiryTime;
	}

	public void setPasswordExpiryTime(String passwordExpiryTime) {
		this.passwordExpiryTime = passwordExpiryTime;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getSessionExpiryTime() {
		return sessionExpiryTime;
	}

	public void setSessionExpiryTime(String sessionExpiryTime) {
		this.sessionExpiryTime = sessionExpiryTime;
	}

	public String getSocialMediaId() {
		return socialMediaId;
	}

	public void setSocialMediaId(String socialMediaId) {
		this.socialMediaId = socialMediaId;
	}

	public String getSocialMediaType() {
		return socialMediaType;
	}

	public void setSocialMediaType(String socialMediaType) {
		this.socialMediaType = socialMediaType;
	}

	public String getSocialMediaTypeId() {
		return socialMediaTypeId;
	}

	public void setSocialMediaTypeId(String socialMediaTypeId) {
		this.socialMediaTypeId = socialMediaTypeId;
	}

	public String getTotalCurrentDebt() {
		return totalCurrentDebt;
	}

	public void setTotalCurrentDebt(String totalCurrentDebt) {
		this.totalCurrentDebt = totalCurrentDebt;
	}

	public String getTotalPaidAmount() {
		return totalPaidAmount;
	}

	public void setTotalPaidAmount(String totalPaidAmount) {
		this.totalPaidAmount = totalPaidAmount;
	}

	public String getTripPerKmRate() {
		return tripPerKmRate;
	}

	public void setTripPerKmRate(String tripPerKmRate) {
		this.tripPerKmRate = tripPerKmRate;
	}

	public String getTripTotalCost() {
		return tripTotalCost;
	}

	public void setTripTotalCost(String tripTotalCost) {
		this.tripTotalCost = tripTotalCost;
	}

	public String getTripTotalDistance() {
		return tripTotalDistance;
	}

	public void setTripTotalDistance(String tripTotalDistance) {
		this.tripTotalDistance = tripTotalDistance;
	}

	public String getUserCommuteTimingId() {
		return userCommuteTimingId;
	}

	public void setUserCommuteTimingId(String userCommuteTimingId) {
		this.userCommuteTimingId = userCommuteTimingId;
	}

	public String getUserDriverLicenseId() {
		return userDriverLicenseId;
	}

	public void setUserDriverLicenseId(String userDriverLicenseId) {
		this.userDriverLicenseId = userDriverLicenseId;
	}

	public String getUserEmergencyContactId() {
		return userEmergencyContactId;
	}

	public void setUserEmergencyContactId(String userEmergencyContactId) {
		this.userEmergencyContactId = userEmergencyContactId;
	}

	public Integer getUserHomeInfoId() {
		return userHomeInfoId;
	}

	public void setUserHomeInfoId(Integer userHomeInfoId) {
		this.userHomeInfoId = userHomeInfoId;
	}

	public String getUserLoginSource() {
		return userLoginSource;
	}

	public void setUserLoginSource(String userLoginSource) {
		this.userLoginSource = userLoginSource;
	}

	public String getUserNicId() {
		return userNicId;
	}

	public void setUserNicId(String userNicId) {
		this.userNicId = userNicId;
	}

	public String getUserOfficeInfoId() {
		return userOfficeInfoId;
	}

	public void setUserOfficeInfoId(String userOfficeInfoId) {
		this.userOfficeInfoId = userOfficeInfoId;
	}

	public String getUserOtherInfoId() {
		return userOtherInfoId;
	}

	public void setUserOtherInfoId(String userOtherInfoId) {
		this.userOtherInfoId = userOtherInfoId;
	}

	public String getUserPhotoId() {
		return userPhotoId;
	}

	public void setUserPhotoId(String userPhotoId) {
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

	public String getUserVehicleInfoId() {
		return userVehicleInfoId;
	}

	public void setUserVehicleInfoId(String userVehicleInfoId) {
		this.userVehicleInfoId = userVehicleInfoId;
	}

	public String getHitchmanCommissionPerTrip() {
		return hitchmanCommissionPerTrip;
	}

	public void setHitchmanCommissionPerTrip(String hitchmanCommissionPerTrip) {
		this.hitchmanCommissionPerTrip = hitchmanCommissionPerTrip;
	}

	/**
	 * Returns the boxed Double, which is null until JSON, a setter, direct assignment or the
	 * parcel supplies a value. Unboxing it to a double while null throws NullPointerException.
	 */
	public Double getDriverTotalReceivedEarnings() {
		return driverTotalReceivedEarnings;
	}

	public void setDriverTotalReceivedEarnings(Double driverTotalReceivedEarnings) {
		this.driverTotalReceivedEarnings = driverTotalReceivedEarnings;
	}

	/**
	 * Flattens every field into dest; flags is not consulted. writeString handles a null String
	 * itself, so the String fields need no null checks. Adding a field means adding one write here
	 * and the matching read in the Parcel constructor at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(applicationId);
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
		// writeValue writes a type tag before each boxed Integer, so pagingStartOfRecords,
		// pagingTotalPages, pagingTotalRecords, carpoolId, id, invalidLoginCount, loginCount,
		// userHomeInfoId and userTypeId may be null, like the String fields.
		dest.writeValue(pagingStartOfRecords);
		dest.writeValue(pagingTotalPages);
		dest.writeValue(pagingTotalRecords);
		dest.writeString(status);
		dest.writeString(tId);
		dest.writeString(updatedBy);
		dest.writeString(updatedDate);
		dest.writeString(userId);
		dest.writeString(userSessionId);
		// writeSerializable writes the class name and then the Java-serialized bytes, so each
		// nested DTO's whole object graph is copied into the parcel.
		dest.writeSerializable(appUserCommuteTimingsDTO);
		dest.writeSerializable(appUserHomeInfoDTO);
		dest.writeSerializable(appUserOfficeInfoDTO);
		// writeValue inspects the runtime type and writes a type tag followed by that type's
		// encoding. The object is accepted only if its type is one writeValue supports, such as
		// Parcelable or Serializable.
		dest.writeValue(appUserVehicleInfoDTO);
		dest.writeString(attempt);
		dest.writeString(carpoolDTO);
		dest.writeValue(carpoolId);
		dest.writeString(cnic);
		dest.writeString(countryId);
		dest.writeString(deviceModle);
		dest.writeString(driversHaingCarpoolOnly);
		dest.writeString(email);
		dest.writeString(fullName);
		dest.writeValue(id);
		dest.writeValue(invalidLoginCount);
		// The Boolean is written with writeValue, so isLogout may be null here.
		dest.writeValue(isLogout);
		dest.writeString(lastActivityTime);
		dest.writeString(lastCarpoolRidingBillingId);
		dest.writeString(lastInvalidLoginTime);
		dest.writeString(lastLoginTime);
		dest.writeString(lastPaidAmount);
		dest.writeString(lastPaidDate);
		dest.writeString(lockedDate);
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
		dest.writeString(roleId);
		dest.writeString(sessionExpiryTime);
		dest.writeString(socialMediaId);
		dest.writeString(socialMediaType);
		dest.writeString(socialMediaTypeId);
		dest.writeString(totalCurrentDebt);
		dest.writeString(totalPaidAmount);
		dest.writeString(tripPerKmRate);
		dest.writeString(tripTotalCost);
		dest.writeString(tripTotalDistance);
		dest.writeString(userCommuteTimingId);
		dest.writeString(userDriverLicenseId);
		dest.writeString(userEmergencyContactId);
		dest.writeValue(userHomeInfoId);
		dest.writeString(userLoginSource);
		dest.writeString(userNicId);
		dest.writeString(userOfficeInfoId);
		dest.writeString(userOtherInfoId);
		dest.writeString(userPhotoId);
		dest.writeString(userType);
		dest.writeValue(userTypeId);
		dest.writeString(userVehicleInfoId);
		dest.writeString(hitchmanCommissionPerTrip);
		// driverTotalReceivedEarnings and the two Integer fields after it are written with
		// writeValue, so each may be null at this point.
		dest.writeValue(driverTotalReceivedEarnings);
		dest.writeValue(driverTotalPendingAmountHitchmanShare);
		dest.writeValue(driverTotalEarnings);

		// The verification Strings close the parcel. A field appended after them needs its read
		// appended after the license reads in the constructor.
		dest.writeString(nicVerifyId);
		dest.writeString(nicVerifyStatus);
		dest.writeString(nicVerifyStatusStr);

		dest.writeString(licenseVerifyId);
		dest.writeString(licenseVerifyStatus);
		dest.writeString(licenseVerifyStatusStr);
	}

	/**
	 * Declared explicitly because the Parcel constructor below removes Java's default constructor.
	 * Realm requires a public no-argument constructor on model classes, and Gson uses it when
	 * present, leaving every field null until keys are read.
	 */
	public DriverAppUserDTO() {
	}

	/**
	 * This rebuilds an instance from a Parcel written by writeToParcel, taking values in exactly
	 * the order they were written. Integer, Double and Boolean fields are read back with
	 * readValue, so a null that was written reads back as null.
	 */
	public DriverAppUserDTO(Parcel in) {
		// The first read pairs with the first write, applicationId. Each readString consumes
		// exactly the slot that one writeString produced, null included.
		this.applicationId = in.readString();
		this.applicationVersion = in.readString();
		this.countryCode = in.readString();
		this.countryDialingCode = in.readString();
		this.createdBy = in.readString();
		this.createdDate = in.readString();
		this.currency = in.readString();
		this.deviceImei = in.readString();
		this.deviceModel = in.readString();
		this.deviceToken = in.readString();
		this.locationLat = in.readString();
		this.locationLong = in.readString();
		this.osVersion = in.readString();
		this.pagingLastRecordId = in.readString();
		this.pagingPageNumber = in.readString();
		this.pagingRowsToDisplay = in.readString();
		this.pagingSortDirection = in.readString();
		this.pagingSortIndex = in.readString();
		// These three readValue calls pair with the three writeValue calls for the paging totals. If
		// one side is reordered, the values silently land in the wrong field rather than failing.
		this.pagingStartOfRecords = (Integer) in.readValue(Integer.class.getClassLoader());
		this.pagingTotalPages = (Integer) in.readValue(Integer.class.getClassLoader());
		this.pagingTotalRecords = (Integer) in.readValue(Integer.class.getClassLoader());
		this.status = in.readString();
		this.tId = in.readString();
		this.updatedBy = in.readString();
		this.updatedDate = in.readString();
		this.userId = in.readString();
		this.userSessionId = in.readString();
		// Each cast relies on slot order: if the Serializable found here belonged to another
		// class, the cast would throw ClassCastException instead of leaving the field null.
		this.appUserCommuteTimingsDTO = (AppUserCommuteTimingsDTO) in.readSerializable();
		this.appUserHomeInfoDTO = (AppUserHomeInfoDTO) in.readSerializable();
		this.appUserOfficeInfoDTO = (AppUserOfficeInfoDTO) in.readSerializable();
		// written with writeValue, so it has to be read back with readValue
		this.appUserVehicleInfoDTO = (AppUserVehicleInfoDTO) in.readValue(AppUserVehicleInfoDTO.class.getClassLoader());
		this.attempt = in.readString();
		this.carpoolDTO = in.readString();
		// For an Integer tag, readValue decodes the int directly, and the class loader argument
		// plays no part.
		this.carpoolId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.cnic = in.readString();
		this.countryId = in.readString();
		this.deviceModle = in.readString();
		this.driversHaingCarpoolOnly = in.readString();
		this.email = in.readString();
		this.fullName = in.readString();
		// id, invalidLoginCount and isLogout are read back to back with readValue, matching the
		// three consecutive writeValue calls after fullName.
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.invalidLoginCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// Read back as true, false or null, exactly as written.
		this.isLogout = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.lastActivityTime = in.readString();
		this.lastCarpoolRidingBillingId = in.readString();
		this.lastInvalidLoginTime = in.readString();
		this.lastLoginTime = in.readString();
		this.lastPaidAmount = in.readString();
		this.lastPaidDate = in.readString();
		this.lockedDate = in.readString();
		this.loginCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.loginToken = in.readString();
		this.msisdn = in.readString();
		this.msisdnOtp = in.readString();
		this.msisdnOtpValidated = in.readString();
		this.oldPassword = in.readString();
		this.password = in.readString();
		this.passwordExpiryDate = in.readString();
		this.passwordExpiryTime = in.readString();
		this.personId = in.readString();
		this.phoneNumber = in.readString();
		this.roleId = in.readString();
		this.sessionExpiryTime = in.readString();
		this.socialMediaId = in.readString();
		this.socialMediaType = in.readString();
		this.socialMediaTypeId = in.readString();
		this.totalCurrentDebt = in.readString();
		this.totalPaidAmount = in.readString();
		this.tripPerKmRate = in.readString();
		this.tripTotalCost = in.readString();
		this.tripTotalDistance = in.readString();
		this.userCommuteTimingId = in.readString();
		this.userDriverLicenseId = in.readString();
		this.userEmergencyContactId = in.readString();
		// Read with readValue because it was written with writeValue. Its neighbours are Strings
		// read with readString, so using readString here would misread the type tag and shift
		// every later field.
		this.userHomeInfoId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.userLoginSource = in.readString();
		this.userNicId = in.readString();
		this.userOfficeInfoId = in.readString();
		this.userOtherInfoId = in.readString();
		this.userPhotoId = in.readString();
		this.userType = in.readString();
		this.userTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.userVehicleInfoId = in.readString();
		this.hitchmanCommissionPerTrip = in.readString();
		// This pairs with the writeValue call for driverTotalReceivedEarnings. The two readValue
		// calls after it pair with the pending-share and total-earnings writeValue calls, in that
		// order.
		this.driverTotalReceivedEarnings = (Double) in.readValue(Double.class.getClassLoader());
		this.driverTotalPendingAmountHitchmanShare = (Integer) in.readValue(Integer.class.getClassLoader());
		this.driverTotalEarnings = (Integer) in.readValue(Integer.class.getClassLoader());

		// Read last, mirroring writeToParcel, which writes the NIC and then the license Strings
		// after the three earnings values.
		this.nicVerifyId = in.readString();
		this.nicVerifyStatus = in.readString();
		this.nicVerifyStatusStr = in.readString();

		this.licenseVerifyId = in.readString();
		this.licenseVerifyStatus = in.readString();
		this.licenseVerifyStatusStr = in.readString();
	}

	/**
	 * Returns 0, so the flattened form reports no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static final field by the exact name CREATOR when it unparcels
	 * a DriverAppUserDTO, for example from an Intent extra or a Bundle. Without it, reading the
	 * object back fails at runtime.
	 */
	public static final Parcelable.Creator<DriverAppUserDTO> CREATOR = new Parcelable.Creator<DriverAppUserDTO>() {
		@Override
		public DriverAppUserDTO createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which reads from the parcel's current position,
			// so the parcel must be positioned at the first value writeToParcel wrote.
			return new DriverAppUserDTO(source);
		}

		@Override
		public DriverAppUserDTO[] newArray(int size) {
			// Used when a typed array of these objects is read. The array's slots all start null,
			// e.g. size 3 gives three null entries, until each is filled through createFromParcel.
			return new DriverAppUserDTO[size];
		}
	};

	/**
	 * A second accessor pair for tId, besides getTId and setTId. Both pairs act on the same field,
	 * so a value set through one is returned by the other.
	 */
	public String gettId() {
		return tId;
	}

	public void settId(String tId) {
		this.tId = tId;
	}

	/**
	 * This is a second accessor pair for isLogout, alongside getIsLogout and setIsLogout, and both
	 * pairs act on the same field. The Boolean can be null until it is set or parceled in. After
	 * unparceling it holds the value that was written, null included.
	 */
	public Boolean getLogout() {
		return isLogout;
	}

	public void setLogout(Boolean logout) {
		isLogout = logout;
	}

	/**
	 * The getter for a package-private field, which same-package code may read without it. It
	 * returns null until Gson, a setter, direct assignment or the parcel supplies a value.
	 */
	public Integer getDriverTotalPendingAmountHitchmanShare() {
		return driverTotalPendingAmountHitchmanShare;
	}

	public void setDriverTotalPendingAmountHitchmanShare(Integer driverTotalPendingAmountHitchmanShare) {
		this.driverTotalPendingAmountHitchmanShare = driverTotalPendingAmountHitchmanShare;
	}

	public Integer getDriverTotalEarnings() {
		return driverTotalEarnings;
	}

	/**
	 * Accepts null. Unlike driverTotalReceivedEarnings, this field holds whole numbers only, so a
	 * fractional total must be rounded by the caller before it is set.
	 */
	public void setDriverTotalEarnings(Integer driverTotalEarnings) {
		this.driverTotalEarnings = driverTotalEarnings;
	}
}
