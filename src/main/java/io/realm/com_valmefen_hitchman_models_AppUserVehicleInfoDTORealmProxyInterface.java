/*
 * Defines the accessors Realm uses for the vehicle record, with a realmGet$ and realmSet$ pair for
 * each persisted field. It stores ids and names for company, brand, model and colour, plus
 * registration details, a primary-vehicle flag, a carpool id and photo values. It also holds
 * device and locale details, audit stamps, coordinates, paging values and a link to the owning
 * AppUserDTO. Writes to a managed instance must run inside a Realm write transaction.
 */
package io.realm;

import com.valmefen.hitchman.models.AppUserDTO;

/**
 * Accessor names mirror stored field names, so renaming or retyping one changes the schema and
 * needs a Realm migration for existing data.
 */
public interface com_valmefen_hitchman_models_AppUserVehicleInfoDTORealmProxyInterface {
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
     * Ids such as companyId, modelId and colorId are Integer, while their names are separate
     * String columns. Setting an id does not fill the matching name, so callers set both.
     */
    public Integer realmGet$companyId();
    public void realmSet$companyId(Integer value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public Integer realmGet$brandNameId();
    public void realmSet$brandNameId(Integer value);
    public Integer realmGet$modelId();
    public void realmSet$modelId(Integer value);
    public String realmGet$modelName();
    public void realmSet$modelName(String value);
    public Integer realmGet$colorId();
    public void realmSet$colorId(Integer value);
    public String realmGet$registrationNo();
    public void realmSet$registrationNo(String value);
    public String realmGet$registrationYear();
    public void realmSet$registrationYear(String value);
    public String realmGet$vehicleNo();
    public void realmSet$vehicleNo(String value);
    /**
     * color is a text column separate from the numeric colorId, so the two can disagree if only
     * one is written.
     */
    public String realmGet$color();
    public void realmSet$color(String value);
    /**
     * isPrimary is a boxed Boolean, so it has three states. A null value is distinct from false
     * and cannot be unboxed directly.
     */
    public Boolean realmGet$isPrimary();
    public void realmSet$isPrimary(Boolean value);
    /**
     * carpoolId is a String here, while the driver record keeps its carpoolId as an Integer.
     */
    public String realmGet$carpoolId();
    public void realmSet$carpoolId(String value);
    /**
     * photoUrl and photo are two separate text columns, and each accessor writes only its own
     * column.
     */
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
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
     * The audit stamp types are reversed from the home and office records: createdBy is a String
     * here and updatedBy is an Integer.
     */
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public Integer realmGet$updatedBy();
    public void realmSet$updatedBy(Integer value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
    public String realmGet$pagingPageNumber();
    public void realmSet$pagingPageNumber(String value);
    /**
     * Longitude and latitude are String in this record, unlike the Double coordinates in the home
     * and office records. Numeric use requires parsing.
     */
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    /**
     * officeBuildingName here is this record's own column and is not linked to the office record's
     * field of the same name.
     */
    public String realmGet$officeBuildingName();
    public void realmSet$officeBuildingName(String value);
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
     * Links to the owning AppUserDTO, and the getter returns null on a managed instance when no
     * link is set.
     */
    public AppUserDTO realmGet$appUserDTO();
    public void realmSet$appUserDTO(AppUserDTO value);
}
