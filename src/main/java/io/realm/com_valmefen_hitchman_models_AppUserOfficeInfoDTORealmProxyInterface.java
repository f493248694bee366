/*
 * Defines the accessors Realm uses for the office-address record, with one realmGet$ and one
 * realmSet$ method for each persisted field. It carries the same address parts as the home record.
 * It adds office name, office type and its description, building name, designation and official
 * email, along with device and locale details, coordinates, audit stamps, paging values and a link
 * to the owning AppUserDTO. A managed instance accepts writes only inside a Realm write
 * transaction, and an unmanaged one keeps its values in memory until it is copied into a Realm.
 */
package io.realm;

import com.valmefen.hitchman.models.AppUserDTO;

/**
 * Accessor names mirror the persisted field names, so a rename or type change alters the stored
 * schema and requires a Realm migration for existing databases.
 */
public interface com_valmefen_hitchman_models_AppUserOfficeInfoDTORealmProxyInterface {
    /**
     * id and appUserId are boxed Integer columns, so either can be null and must be checked before
     * unboxing.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$appUserId();
    public void realmSet$appUserId(Integer value);
    public String realmGet$tId();
    public void realmSet$tId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userSessionId();
    public void realmSet$userSessionId(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$cityId();
    public void realmSet$cityId(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$sectorAreaPhase();
    public void realmSet$sectorAreaPhase(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$roadName();
    public void realmSet$roadName(String value);
    public String realmGet$houseNo();
    public void realmSet$houseNo(String value);
    public String realmGet$appartmentBlock();
    public void realmSet$appartmentBlock(String value);
    public String realmGet$appartmentNumber();
    public void realmSet$appartmentNumber(String value);
    public String realmGet$apartmentName();
    public void realmSet$apartmentName(String value);
    public String realmGet$apartmentFloor();
    public void realmSet$apartmentFloor(String value);
    /**
     * completeAddress is a separate column from the address parts above it, so changing a part
     * leaves the combined string as it was.
     */
    public String realmGet$completeAddress();
    public void realmSet$completeAddress(String value);
    public String realmGet$nearestLandMark();
    public void realmSet$nearestLandMark(String value);
    /**
     * These office-only fields have no counterpart in the home record. Code that copies between
     * the two records has to skip them.
     */
    public String realmGet$officeName();
    public void realmSet$officeName(String value);
    /**
     * officeType and officeTypeDescription are stored separately, so setting the type does not
     * update its description.
     */
    public String realmGet$officeType();
    public void realmSet$officeType(String value);
    public String realmGet$officeTypeDescription();
    public void realmSet$officeTypeDescription(String value);
    public String realmGet$officeBuildingName();
    public void realmSet$officeBuildingName(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$officialEmail();
    public void realmSet$officialEmail(String value);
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
     * Latitude and longitude are Double here, which matches the home record but not the vehicle
     * record, where they are String.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    /**
     * countryId is a String here but an Integer in the home record. Copying a country between the
     * two therefore needs parsing or formatting.
     */
    public String realmGet$countryId();
    public void realmSet$countryId(String value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    /**
     * Audit stamps mix types: createdBy is an Integer and updatedBy is a String.
     */
    public Integer realmGet$createdBy();
    public void realmSet$createdBy(Integer value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$updatedBy();
    public void realmSet$updatedBy(String value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
    /**
     * The paging page number and last record id are String, while total records and total pages
     * are Integer. Code that computes page counts must convert between them.
     */
    public String realmGet$pagingPageNumber();
    public void realmSet$pagingPageNumber(String value);
    public String realmGet$pagingLastRecordId();
    public void realmSet$pagingLastRecordId(String value);
    public Integer realmGet$pagingTotalRecords();
    public void realmSet$pagingTotalRecords(Integer value);
    public Integer realmGet$pagingTotalPages();
    public void realmSet$pagingTotalPages(Integer value);
    public String realmGet$pagingRowsToDisplay();
    public void realmSet$pagingRowsToDisplay(String value);
    public String realmGet$pagingSortDirection();
    public void realmSet$pagingSortDirection(String value);
    /**
     * pagingStartOfRecords is a nullable Integer, so arithmetic on it needs a null check first.
     */
    public Integer realmGet$pagingStartOfRecords();
    public void realmSet$pagingStartOfRecords(Integer value);
    public String realmGet$pagingSortIndex();
    public void realmSet$pagingSortIndex(String value);
    /**
     * Stores a link to an AppUserDTO rather than its fields. The getter on a managed instance
     * yields the linked object, or null when none is set.
     */
    public AppUserDTO realmGet$appUserDTO();
    public void realmSet$appUserDTO(AppUserDTO value);
}
