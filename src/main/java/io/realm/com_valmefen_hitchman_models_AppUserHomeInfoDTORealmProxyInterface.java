/*
 * Defines the accessors Realm uses for the home-address record. Each persisted field is read
 * through a realmGet$ method and written through a paired realmSet$ method. On a managed object
 * these calls read and write the stored row, and on an unmanaged object they use in-memory values.
 * The fields cover identity and session values, address parts, device and locale details,
 * coordinates, audit stamps and paging values, plus one link to the owning AppUserDTO. Writes to a
 * managed instance must happen inside a Realm write transaction.
 */
package io.realm;

import com.valmefen.hitchman.models.AppUserDTO;

/**
 * Accessor names mirror the persisted field names, so renaming, adding or retyping a field changes
 * the stored schema and needs a Realm migration for databases already on disk.
 */
public interface com_valmefen_hitchman_models_AppUserHomeInfoDTORealmProxyInterface {
    /**
     * Boxed types such as Integer and Double make the column nullable, so a getter can return null
     * and callers that unbox the value must check it first.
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
    /**
     * The address is held both as separate parts and as one completeAddress string. Each accessor
     * touches only its own column, so updating a part does not rebuild completeAddress.
     */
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
    public String realmGet$completeAddress();
    public void realmSet$completeAddress(String value);
    public String realmGet$nearestLandMark();
    public void realmSet$nearestLandMark(String value);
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
    public String realmGet$homeType();
    public void realmSet$homeType(String value);
    public String realmGet$homeTypeDescription();
    public void realmSet$homeTypeDescription(String value);
    /**
     * Coordinates are Double here, while the vehicle record keeps latitude and longitude as
     * String, so values passed between the two need parsing or formatting.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    /**
     * countryId is an Integer in this record but a String in the office and driver records, so the
     * values cannot be assigned across without conversion.
     */
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    /**
     * createdBy is an Integer and updatedBy is a String, so one user id cannot be copied into both
     * stamps without converting it.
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
     * Paging values mix types. Page number, last record id, rows to display, sort direction and
     * sort index are String, while total records, total pages and start of records are Integer.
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
    public Integer realmGet$pagingStartOfRecords();
    public void realmSet$pagingStartOfRecords(Integer value);
    public String realmGet$pagingSortIndex();
    public void realmSet$pagingSortIndex(String value);
    /**
     * Holds a link to another Realm object, not a copy of its values. On a managed instance the
     * getter returns the linked object, or null when no link is set.
     */
    public AppUserDTO realmGet$appUserDTO();
    public void realmSet$appUserDTO(AppUserDTO value);
}
