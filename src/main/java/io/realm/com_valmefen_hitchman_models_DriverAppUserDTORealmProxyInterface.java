/*
 * Defines the accessors Realm uses for the driver user record, with one realmGet$ and one
 * realmSet$ method per persisted field. It holds account and session values, the phone number with
 * its OTP fields, and identity and licence verification state. It also holds login counters and
 * timestamps, billing and trip figures, and paging values. Four links lead to the home, office,
 * vehicle and commute-timing records. The home, office and vehicle records link back to AppUserDTO
 * rather than to this type, so following a link from one of them reaches an AppUserDTO, not this
 * driver object. Writes to a managed instance must happen inside a Realm write transaction.
 */
package io.realm;

import com.valmefen.hitchman.models.AppUserCommuteTimingsDTO;
import com.valmefen.hitchman.models.AppUserHomeInfoDTO;
import com.valmefen.hitchman.models.AppUserOfficeInfoDTO;
import com.valmefen.hitchman.models.AppUserVehicleInfoDTO;

/**
 * Accessor names mirror the stored field names, so renaming, adding or retyping a member changes
 * the schema and needs a Realm migration for databases already on disk.
 */
public interface com_valmefen_hitchman_models_DriverAppUserDTORealmProxyInterface {
    /**
     * Boxed types make these columns nullable. Any Integer, Double or Boolean getter here can
     * return null and must be checked before unboxing.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$tId();
    public void realmSet$tId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userSessionId();
    public void realmSet$userSessionId(String value);
    /**
     * The driver's position is kept as two String columns, unlike the Double coordinates of the
     * home and office records, so numeric use requires parsing.
     */
    public String realmGet$locationLat();
    public void realmSet$locationLat(String value);
    public String realmGet$locationLong();
    public void realmSet$locationLong(String value);
    public String realmGet$deviceToken();
    public void realmSet$deviceToken(String value);
    public String realmGet$deviceImei();
    public void realmSet$deviceImei(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$countryDialingCode();
    public void realmSet$countryDialingCode(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$applicationId();
    public void realmSet$applicationId(String value);
    public String realmGet$applicationVersion();
    public void realmSet$applicationVersion(String value);
    public String realmGet$deviceModel();
    public void realmSet$deviceModel(String value);
    public String realmGet$osVersion();
    public void realmSet$osVersion(String value);
    /**
     * countryId is a String here, which matches the office record but not the home record, where
     * it is an Integer.
     */
    public String realmGet$countryId();
    public void realmSet$countryId(String value);
    public String realmGet$msisdn();
    public void realmSet$msisdn(String value);
    public String realmGet$msisdnOtp();
    public void realmSet$msisdnOtp(String value);
    /**
     * The OTP-validated flag is a String rather than a Boolean, so checks compare its text value.
     */
    public String realmGet$msisdnOtpValidated();
    public void realmSet$msisdnOtpValidated(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$personId();
    public void realmSet$personId(String value);
    public String realmGet$cnic();
    public void realmSet$cnic(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$nicVerifyId();
    public void realmSet$nicVerifyId(String value);
    /**
     * Each verification status has a separate text companion column further down,
     * nicVerifyStatusStr and licenseVerifyStatusStr. Each accessor writes only its own column, so
     * keeping a status and its text in step is up to the caller.
     */
    public String realmGet$nicVerifyStatus();
    public void realmSet$nicVerifyStatus(String value);
    public String realmGet$licenseVerifyStatus();
    public void realmSet$licenseVerifyStatus(String value);
    public String realmGet$licenseVerifyId();
    public void realmSet$licenseVerifyId(String value);
    /**
     * userType and userTypeId are separate columns of different types, so neither is derived from
     * the other when one is set.
     */
    public String realmGet$userType();
    public void realmSet$userType(String value);
    public Integer realmGet$userTypeId();
    public void realmSet$userTypeId(Integer value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$oldPassword();
    public void realmSet$oldPassword(String value);
    public String realmGet$userEmergencyContactId();
    public void realmSet$userEmergencyContactId(String value);
    public String realmGet$userPhotoId();
    public void realmSet$userPhotoId(String value);
    /**
     * carpoolDTO is a String column, not a link to another Realm object, and it is separate from
     * the Integer carpoolId.
     */
    public String realmGet$carpoolDTO();
    public void realmSet$carpoolDTO(String value);
    public String realmGet$roleId();
    public void realmSet$roleId(String value);
    public String realmGet$pagingSortDirection();
    public void realmSet$pagingSortDirection(String value);
    public String realmGet$nicVerifyStatusStr();
    public void realmSet$nicVerifyStatusStr(String value);
    public String realmGet$licenseVerifyStatusStr();
    public void realmSet$licenseVerifyStatusStr(String value);
    /**
     * Paging values mix types. Page number, sort direction, sort index, rows to display and last
     * record id are String, while start of records, total pages and total records are Integer.
     */
    public String realmGet$pagingPageNumber();
    public void realmSet$pagingPageNumber(String value);
    /**
     * These related-record ids are String, except userHomeInfoId, which is an Integer. They are
     * stored independently of the link fields, so setting appUserHomeInfoDTO does not fill
     * userHomeInfoId, and the reverse is also true.
     */
    public String realmGet$userOfficeInfoId();
    public void realmSet$userOfficeInfoId(String value);
    public String realmGet$userOtherInfoId();
    public void realmSet$userOtherInfoId(String value);
    public Integer realmGet$userHomeInfoId();
    public void realmSet$userHomeInfoId(Integer value);
    public String realmGet$userVehicleInfoId();
    public void realmSet$userVehicleInfoId(String value);
    /**
     * deviceModle is a distinct column from deviceModel, so a value written to one does not appear
     * in the other.
     */
    public String realmGet$deviceModle();
    public void realmSet$deviceModle(String value);
    public String realmGet$socialMediaId();
    public void realmSet$socialMediaId(String value);
    public String realmGet$socialMediaType();
    public void realmSet$socialMediaType(String value);
    public String realmGet$lastLoginTime();
    public void realmSet$lastLoginTime(String value);
    public String realmGet$lastInvalidLoginTime();
    public void realmSet$lastInvalidLoginTime(String value);
    public String realmGet$sessionExpiryTime();
    public void realmSet$sessionExpiryTime(String value);
    public String realmGet$passwordExpiryDate();
    public void realmSet$passwordExpiryDate(String value);
    public String realmGet$lockedDate();
    public void realmSet$lockedDate(String value);
    public String realmGet$lastActivityTime();
    public void realmSet$lastActivityTime(String value);
    public String realmGet$loginToken();
    public void realmSet$loginToken(String value);
    public String realmGet$passwordExpiryTime();
    public void realmSet$passwordExpiryTime(String value);
    public String realmGet$socialMediaTypeId();
    public void realmSet$socialMediaTypeId(String value);
    public String realmGet$userLoginSource();
    public void realmSet$userLoginSource(String value);
    /**
     * isLogout is a boxed Boolean, so null is a third state besides true and false.
     */
    public Boolean realmGet$isLogout();
    public void realmSet$isLogout(Boolean value);
    /**
     * attempt is a String column kept apart from the Integer invalidLoginCount and loginCount
     * counters, and none of them updates the others.
     */
    public String realmGet$attempt();
    public void realmSet$attempt(String value);
    /**
     * Debt and payment amounts are stored as String, so sums and comparisons need parsing first.
     */
    public String realmGet$totalCurrentDebt();
    public void realmSet$totalCurrentDebt(String value);
    public String realmGet$totalPaidAmount();
    public void realmSet$totalPaidAmount(String value);
    public String realmGet$lastPaidDate();
    public void realmSet$lastPaidDate(String value);
    public String realmGet$lastPaidAmount();
    public void realmSet$lastPaidAmount(String value);
    public String realmGet$userDriverLicenseId();
    public void realmSet$userDriverLicenseId(String value);
    public String realmGet$userNicId();
    public void realmSet$userNicId(String value);
    public String realmGet$userCommuteTimingId();
    public void realmSet$userCommuteTimingId(String value);
    public String realmGet$driversHaingCarpoolOnly();
    public void realmSet$driversHaingCarpoolOnly(String value);
    /**
     * Trip rate, distance, cost and commission are String columns with no stored relation between
     * them. A total cost is not recomputed when the rate or distance changes.
     */
    public String realmGet$tripPerKmRate();
    public void realmSet$tripPerKmRate(String value);
    public String realmGet$tripTotalDistance();
    public void realmSet$tripTotalDistance(String value);
    public String realmGet$tripTotalCost();
    public void realmSet$tripTotalCost(String value);
    public String realmGet$hitchmanCommissionPerTrip();
    public void realmSet$hitchmanCommissionPerTrip(String value);
    public String realmGet$lastCarpoolRidingBillingId();
    public void realmSet$lastCarpoolRidingBillingId(String value);
    public Integer realmGet$carpoolId();
    public void realmSet$carpoolId(Integer value);
    /**
     * Earnings use mixed types: total earnings and the pending share are Integer, while total
     * received earnings is a Double. Combining them means choosing one numeric type.
     */
    public Integer realmGet$driverTotalEarnings();
    public void realmSet$driverTotalEarnings(Integer value);
    public Integer realmGet$driverTotalPendingAmountHitchmanShare();
    public void realmSet$driverTotalPendingAmountHitchmanShare(Integer value);
    public Double realmGet$driverTotalReceivedEarnings();
    public void realmSet$driverTotalReceivedEarnings(Double value);
    /**
     * Login counters are nullable Integers, so incrementing one from an unset state must first
     * replace null with a starting value.
     */
    public Integer realmGet$invalidLoginCount();
    public void realmSet$invalidLoginCount(Integer value);
    public Integer realmGet$loginCount();
    public void realmSet$loginCount(Integer value);
    public Integer realmGet$pagingStartOfRecords();
    public void realmSet$pagingStartOfRecords(Integer value);
    public Integer realmGet$pagingTotalPages();
    public void realmSet$pagingTotalPages(Integer value);
    public Integer realmGet$pagingTotalRecords();
    public void realmSet$pagingTotalRecords(Integer value);
    /**
     * These three getters return linked objects on a managed instance, or null where no link is
     * set. Assigning a different object replaces the link and does not change the old linked
     * record.
     */
    public AppUserHomeInfoDTO realmGet$appUserHomeInfoDTO();
    public void realmSet$appUserHomeInfoDTO(AppUserHomeInfoDTO value);
    public AppUserOfficeInfoDTO realmGet$appUserOfficeInfoDTO();
    public void realmSet$appUserOfficeInfoDTO(AppUserOfficeInfoDTO value);
    public AppUserVehicleInfoDTO realmGet$appUserVehicleInfoDTO();
    public void realmSet$appUserVehicleInfoDTO(AppUserVehicleInfoDTO value);
    public String realmGet$pagingLastRecordId();
    public void realmSet$pagingLastRecordId(String value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$updatedBy();
    public void realmSet$updatedBy(String value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
    public String realmGet$pagingRowsToDisplay();
    public void realmSet$pagingRowsToDisplay(String value);
    /**
     * The commute-timing link works like the other links: it is nullable and stored independently
     * of the String userCommuteTimingId.
     */
    public AppUserCommuteTimingsDTO realmGet$appUserCommuteTimingsDTO();
    public void realmSet$appUserCommuteTimingsDTO(AppUserCommuteTimingsDTO value);
    public String realmGet$pagingSortIndex();
    public void realmSet$pagingSortIndex(String value);
}
