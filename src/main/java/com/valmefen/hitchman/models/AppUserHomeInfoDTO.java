/*
 * Holds one home or address record for an app user as a mutable bean that Gson maps to and from
 * JSON and that also extends RealmObject so Realm can store it. Each field has a public getter and
 * setter that do no work of their own: they forward to a matching realmGet$ or realmSet$ method,
 * and that method reads or assigns the backing field. Because of that second layer, a
 * RealmObjectProxy subclass, which the constructor checks for, can override where values come from
 * and go to. On a plain instance both layers reach the same field. Besides address parts, the
 * record carries paging values, device and session details, and audit fields.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_valmefen_hitchman_models_AppUserHomeInfoDTORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Implementing Serializable means Java serialization writes the non-transient fields below,
 * including the nested appUserDTO reference. Whenever that field is non-null, its object's class
 * must be serializable too, or writing throws NotSerializableException. The public accessors route
 * through the realmGet$ and realmSet$ methods at the end of the class.
 */
public class AppUserHomeInfoDTO extends RealmObject implements Serializable,
        com_valmefen_hitchman_models_AppUserHomeInfoDTORealmProxyInterface {

    /**
     * The paging fields mix types. Last record id, page number, rows to display, sort direction
     * and sort index are Strings, while start of records, total pages and total records are
     * Integers. Code that does arithmetic with the String ones must parse them first, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text. Example: "3"
     * parses to 3, but a payload without the key leaves null.
     */
    @Expose
    @SerializedName("pagingLastRecordId")
    private String pagingLastRecordId;
    @Expose
    @SerializedName("pagingPageNumber")
    private String pagingPageNumber;
    @Expose
    @SerializedName("pagingRowsToDisplay")
    private String pagingRowsToDisplay;
    @Expose
    @SerializedName("pagingSortDirection")
    private String pagingSortDirection;
    @Expose
    @SerializedName("pagingSortIndex")
    private String pagingSortIndex;
    /**
     * Boxed Integer, so JSON that lacks this key leaves it null after construction. Assigning the
     * getter's result to an int then unboxes null and throws NullPointerException. The same
     * applies to pagingTotalPages and pagingTotalRecords.
     */
    @Expose
    @SerializedName("pagingStartOfRecords")
    private Integer pagingStartOfRecords;
    @Expose
    @SerializedName("pagingTotalPages")
    private Integer pagingTotalPages;
    @Expose
    @SerializedName("pagingTotalRecords")
    private Integer pagingTotalRecords;
    /**
     * The application and device details (id, version, IMEI, model, token, OS version) are plain
     * Strings kept exactly as received or set. This class neither validates nor formats them.
     */
    @Expose
    @SerializedName("applicationId")
    private String applicationId;
    @Expose
    @SerializedName("applicationVersion")
    private String applicationVersion;
    /**
     * createdBy is an Integer while updatedBy further down is a String. The two audit authors
     * cannot be compared or copied into each other without a conversion.
     */
    @Expose
    @SerializedName("createdBy")
    private Integer createdBy;
    /**
     * createdDate and updatedDate are Strings, not date types, and nothing here parses them.
     * Sorting or comparing them as text only matches time order if the sender used a format whose
     * characters sort the same way.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("deviceImei")
    private String deviceImei;
    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;
    @Expose
    @SerializedName("tId")
    private String tId;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    @Expose
    @SerializedName("updatedDate")
    private String updatedDate;
    /**
     * userId is a String here while appUserId further down is an Integer. The class stores both
     * and never ties one to the other.
     */
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userSessionId")
    private String userSessionId;
    /**
     * status is free text; this class checks it against no set of allowed values.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("countryDialingCode")
    private String countryDialingCode;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * latitude and longitude are boxed Doubles, so a missing coordinate stays null rather than
     * 0.0. Example: a record parsed from JSON without "latitude" returns null from getLatitude(),
     * and passing that to code expecting a double throws NullPointerException.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    /**
     * The address parts from nearestLandMark down to houseNo are stored separately. cityId is a
     * String while countryId is an Integer, so lookups keyed on them need values of the matching
     * type.
     */
    @Expose
    @SerializedName("nearestLandMark")
    private String nearestLandMark;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("apartmentFloor")
    private String apartmentFloor;
    @Expose
    @SerializedName("cityId")
    private String cityId;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("roadName")
    private String roadName;
    @Expose
    @SerializedName("countryId")
    private Integer countryId;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    @Expose
    @SerializedName("apartmentName")
    private String apartmentName;
    @Expose
    @SerializedName("sectorAreaPhase")
    private String sectorAreaPhase;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("houseNo")
    private String houseNo;
    /**
     * id identifies this home record and appUserId identifies the user it belongs to. Both are
     * nullable Integers, so a freshly constructed instance has neither.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("appUserId")
    private Integer appUserId;
    /**
     * appUserDTO holds a nested object by reference. On a plain instance the getter hands back
     * that same reference, so changes made through it appear when this record is later serialized.
     */
    @Expose
    @SerializedName("appUserDTO")
    private AppUserDTO appUserDTO;
    /**
     * completeAddress is its own String. No method here builds it from street, houseNo, cityName
     * or the other parts, so it can differ from them unless callers keep them in step.
     */
    @Expose
    @SerializedName("completeAddress")
    private String completeAddress;
    /**
     * homeType and homeTypeDescription are two independent Strings; setting one does not change
     * the other.
     */
    @Expose
    @SerializedName("homeType")
    private String homeType;
    @Expose
    @SerializedName("homeTypeDescription")
    private String homeTypeDescription;
    /**
     * The JSON keys for appartmentNumber and appartmentBlock are exactly as written here and
     * differ in form from the apartmentName and apartmentFloor keys above. A payload must use
     * these exact keys, or the fields stay null.
     */
    @Expose
    @SerializedName("appartmentNumber")
    private String appartmentNumber;
    @Expose
    @SerializedName("appartmentBlock")
    private String appartmentBlock;
    /**
     * locationName is the last stored field. Adding a field here needs an Expose and
     * SerializedName pair, a getter and setter pair, and a matching realmGet$ and realmSet$ pair
     * so it follows the same routing as the others.
     */
    @Expose
    @SerializedName("locationName")
    private String locationName;

    /**
     * Callers that use this no-arg constructor, Gson included when it builds an instance, get an
     * object whose fields are all null, since none has an initializer. The branch below only does
     * anything for a RealmObjectProxy subclass.
     */
    public AppUserHomeInfoDTO() {
        // For a plain AppUserHomeInfoDTO the instanceof test fails and nothing else happens. For a
        // proxy subclass, realm$injectObjectContext runs inside this superclass constructor,
        // before the subclass's own field initializers and constructor body run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 
     * @return
     *     The pagingLastRecordId
     */
    public String getPagingLastRecordId() {
        // Reads through realmGet$ rather than the field, so an overriding subclass decides the
        // source. On a plain instance this returns the field as last set or parsed, possibly null.
        // The getters below follow the same pattern.
        return realmGet$pagingLastRecordId();
    }

    /**
     * 
     * @param pagingLastRecordId
     *     The pagingLastRecordId
     */
    public void setPagingLastRecordId(String pagingLastRecordId) {
        // Writes through realmSet$, the counterpart of the getter above. There is no validation or
        // trimming, so null and empty strings are stored as given. The setters below behave the
        // same way.
        realmSet$pagingLastRecordId(pagingLastRecordId);
    }

    /**
     * 
     * @return
     *     The pagingPageNumber
     */
    public String getPagingPageNumber() {
        return realmGet$pagingPageNumber();
    }

    /**
     * 
     * @param pagingPageNumber
     *     The pagingPageNumber
     */
    public void setPagingPageNumber(String pagingPageNumber) {
        realmSet$pagingPageNumber(pagingPageNumber);
    }

    /**
     * 
     * @return
     *     The pagingRowsToDisplay
     */
    public String getPagingRowsToDisplay() {
        // Returns the row count as text, for example "10". Callers that size a page must parse it
        // and handle null themselves.
        return realmGet$pagingRowsToDisplay();
    }

    /**
     * 
     * @param pagingRowsToDisplay
     *     The pagingRowsToDisplay
     */
    public void setPagingRowsToDisplay(String pagingRowsToDisplay) {
        realmSet$pagingRowsToDisplay(pagingRowsToDisplay);
    }

    /**
     * 
     * @return
     *     The pagingSortDirection
     */
    public String getPagingSortDirection() {
        return realmGet$pagingSortDirection();
    }

    /**
     * 
     * @param pagingSortDirection
     *     The pagingSortDirection
     */
    public void setPagingSortDirection(String pagingSortDirection) {
        realmSet$pagingSortDirection(pagingSortDirection);
    }

    /**
     * 
     * @return
     *     The pagingSortIndex
     */
    public String getPagingSortIndex() {
        return realmGet$pagingSortIndex();
    }

    /**
     * 
     * @param pagingSortIndex
     *     The pagingSortIndex
     */
    public void setPagingSortIndex(String pagingSortIndex) {
        realmSet$pagingSortIndex(pagingSortIndex);
    }

    /**
     * 
     * @return
     *     The pagingStartOfRecords
     */
    public Integer getPagingStartOfRecords() {
        // Returns the boxed start offset as stored, or null if the payload omitted it. Callers
        // computing offsets should substitute a default before doing arithmetic.
        return realmGet$pagingStartOfRecords();
    }

    /**
     * 
     * @param pagingStartOfRecords
     *     The pagingStartOfRecords
     */
    public void setPagingStartOfRecords(Integer pagingStartOfRecords) {
        realmSet$pagingStartOfRecords(pagingStartOfRecords);
    }

    /**
     * 
     * @return
     *     The pagingTotalPages
     */
    public Integer getPagingTotalPages() {
        // Nothing here derives this value. With pagingTotalRecords 45 and 10 rows per page a
        // caller might expect 5, but the getter returns whatever was set or received, unchecked
        // against the other paging fields.
        return realmGet$pagingTotalPages();
    }

    /**
     * 
     * @param pagingTotalPages
     *     The pagingTotalPages
     */
    public void setPagingTotalPages(Integer pagingTotalPages) {
        realmSet$pagingTotalPages(pagingTotalPages);
    }

    /**
     * 
     * @return
     *     The pagingTotalRecords
     */
    public Integer getPagingTotalRecords() {
        return realmGet$pagingTotalRecords();
    }

    /**
     * 
     * @param pagingTotalRecords
     *     The pagingTotalRecords
     */
    public void setPagingTotalRecords(Integer pagingTotalRecords) {
        realmSet$pagingTotalRecords(pagingTotalRecords);
    }

    /**
     * 
     * @return
     *     The applicationId
     */
    public String getApplicationId() {
        return realmGet$applicationId();
    }

    /**
     * 
     * @param applicationId
     *     The applicationId
     */
    public void setApplicationId(String applicationId) {
        realmSet$applicationId(applicationId);
    }

    /**
     * 
     * @return
     *     The applicationVersion
     */
    public String getApplicationVersion() {
        return realmGet$applicationVersion();
    }

    /**
     * 
     * @param applicationVersion
     *     The applicationVersion
     */
    public void setApplicationVersion(String applicationVersion) {
        realmSet$applicationVersion(applicationVersion);
    }

    /**
     * 
     * @return
     *     The createdBy
     */
    public Integer getCreatedBy() {
        return realmGet$createdBy();
    }

    /**
     * 
     * @param createdBy
     *     The createdBy
     */
    public void setCreatedBy(Integer createdBy) {
        realmSet$createdBy(createdBy);
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    public String getCreatedDate() {
        return realmGet$createdDate();
    }

    /**
     * 
     * @param createdDate
     *     The createdDate
     */
    public void setCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
    }

    /**
     * 
     * @return
     *     The deviceImei
     */
    public String getDeviceImei() {
        return realmGet$deviceImei();
    }

    /**
     * 
     * @param deviceImei
     *     The deviceImei
     */
    public void setDeviceImei(String deviceImei) {
        realmSet$deviceImei(deviceImei);
    }

    /**
     * 
     * @return
     *     The deviceModel
     */
    public String getDeviceModel() {
        return realmGet$deviceModel();
    }

    /**
     * 
     * @param deviceModel
     *     The deviceModel
     */
    public void setDeviceModel(String deviceModel) {
        realmSet$deviceModel(deviceModel);
    }

    /**
     * 
     * @return
     *     The deviceToken
     */
    public String getDeviceToken() {
        return realmGet$deviceToken();
    }

    /**
     * 
     * @param deviceToken
     *     The deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        realmSet$deviceToken(deviceToken);
    }

    /**
     * 
     * @return
     *     The osVersion
     */
    public String getOsVersion() {
        return realmGet$osVersion();
    }

    /**
     * 
     * @param osVersion
     *     The osVersion
     */
    public void setOsVersion(String osVersion) {
        realmSet$osVersion(osVersion);
    }

    /**
     * 
     * @return
     *     The tId
     */
    public String getTId() {
        return realmGet$tId();
    }

    /**
     * 
     * @param tId
     *     The tId
     */
    public void setTId(String tId) {
        // Stores the value under the tId field through realmSet$tId. Apart from the capitalised
        // accessor name, it matches the other setters.
        realmSet$tId(tId);
    }

    /**
     * 
     * @return
     *     The updatedBy
     */
    public String getUpdatedBy() {
        return realmGet$updatedBy();
    }

    /**
     * 
     * @param updatedBy
     *     The updatedBy
     */
    public void setUpdatedBy(String updatedBy) {
        realmSet$updatedBy(updatedBy);
    }

    /**
     * 
     * @return
     *     The updatedDate
     */
    public String getUpdatedDate() {
        return realmGet$updatedDate();
    }

    /**
     * 
     * @param updatedDate
     *     The updatedDate
     */
    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return realmGet$userId();
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * 
     * @return
     *     The userSessionId
     */
    public String getUserSessionId() {
        return realmGet$userSessionId();
    }

    /**
     * 
     * @param userSessionId
     *     The userSessionId
     */
    public void setUserSessionId(String userSessionId) {
        realmSet$userSessionId(userSessionId);
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return realmGet$status();
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * 
     * @return
     *     The countryCode
     */
    public String getCountryCode() {
        return realmGet$countryCode();
    }

    /**
     * 
     * @param countryCode
     *     The countryCode
     */
    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    /**
     * 
     * @return
     *     The countryDialingCode
     */
    public String getCountryDialingCode() {
        return realmGet$countryDialingCode();
    }

    /**
     * 
     * @param countryDialingCode
     *     The countryDialingCode
     */
    public void setCountryDialingCode(String countryDialingCode) {
        realmSet$countryDialingCode(countryDialingCode);
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return realmGet$currency();
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        // Accepts null, which clears the coordinate. A value such as 24.86 is stored as given with
        // no range check, so figures outside -90..90 are kept unchanged.
        realmSet$latitude(latitude);
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return realmGet$longitude();
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        // As with setLatitude, there is no bounds check, and anything outside -180..180 is stored
        // unchanged. Null clears the value.
        realmSet$longitude(longitude);
    }

    /**
     * 
     * @return
     *     The nearestLandMark
     */
    public String getNearestLandMark() {
        return realmGet$nearestLandMark();
    }

    /**
     * 
     * @param nearestLandMark
     *     The nearestLandMark
     */
    public void setNearestLandMark(String nearestLandMark) {
        realmSet$nearestLandMark(nearestLandMark);
    }

    /**
     * 
     * @return
     *     The zipCode
     */
    public String getZipCode() {
        return realmGet$zipCode();
    }

    /**
     * 
     * @param zipCode
     *     The zipCode
     */
    public void setZipCode(String zipCode) {
        realmSet$zipCode(zipCode);
    }

    /**
     * 
     * @return
     *     The apartmentFloor
     */
    public String getApartmentFloor() {
        return realmGet$apartmentFloor();
    }

    /**
     * 
     * @param apartmentFloor
     *     The apartmentFloor
     */
    public void setApartmentFloor(String apartmentFloor) {
        realmSet$apartmentFloor(apartmentFloor);
    }

    /**
     * 
     * @return
     *     The cityId
     */
    public String getCityId() {
        return realmGet$cityId();
    }

    /**
     * 
     * @param cityId
     *     The cityId
     */
    public void setCityId(String cityId) {
        realmSet$cityId(cityId);
    }

    /**
     * 
     * @return
     *     The cityName
     */
    public String getCityName() {
        return realmGet$cityName();
    }

    /**
     * 
     * @param cityName
     *     The cityName
     */
    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    /**
     * 
     * @return
     *     The roadName
     */
    public String getRoadName() {
        return realmGet$roadName();
    }

    /**
     * 
     * @param roadName
     *     The roadName
     */
    public void setRoadName(String roadName) {
        realmSet$roadName(roadName);
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public Integer getCountryId() {
        return realmGet$countryId();
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(Integer countryId) {
        // Takes a boxed Integer, so null is allowed and stored. Code that later reads it into an
        // int must guard against that.
        realmSet$countryId(countryId);
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public String getCountryName() {
        return realmGet$countryName();
    }

    /**
     * 
     * @param countryName
     *     The countryName
     */
    public void setCountryName(String countryName) {
        realmSet$countryName(countryName);
    }

    /**
     * 
     * @return
     *     The apartmentName
     */
    public String getApartmentName() {
        return realmGet$apartmentName();
    }

    /**
     * 
     * @param apartmentName
     *     The apartmentName
     */
    public void setApartmentName(String apartmentName) {
        realmSet$apartmentName(apartmentName);
    }

    /**
     * 
     * @return
     *     The sectorAreaPhase
     */
    public String getSectorAreaPhase() {
        return realmGet$sectorAreaPhase();
    }

    /**
     * 
     * @param sectorAreaPhase
     *     The sectorAreaPhase
     */
    public void setSectorAreaPhase(String sectorAreaPhase) {
        realmSet$sectorAreaPhase(sectorAreaPhase);
    }

    /**
     * 
     * @return
     *     The street
     */
    public String getStreet() {
        return realmGet$street();
    }

    /**
     * 
     * @param street
     *     The street
     */
    public void setStreet(String street) {
        realmSet$street(street);
    }

    /**
     * 
     * @return
     *     The houseNo
     */
    public String getHouseNo() {
        return realmGet$houseNo();
    }

    /**
     * 
     * @param houseNo
     *     The houseNo
     */
    public void setHouseNo(String houseNo) {
        realmSet$houseNo(houseNo);
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return realmGet$id();
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        realmSet$id(id);
    }

    /**
     *
     * @return
     *     The appUserId
     */
    public Integer getAppUserId() {
        return realmGet$appUserId();
    }

    /**
     *
     * @param appUserId
     *     The appUserId
     */
    public void setAppUserId(Integer appUserId) {
        realmSet$appUserId(appUserId);
    }


    /**
     * 
     * @return
     *     The completeAddress
     */
    public String getCompleteAddress() {
        // Returns the stored text as is; it is not rebuilt from the separate address parts when
        // read.
        return realmGet$completeAddress();
    }

    /**
     * 
     * @param completeAddress
     *     The completeAddress
     */
    public void setCompleteAddress(String completeAddress) {
        realmSet$completeAddress(completeAddress);
    }

    /**
     *
     * @return
     *     The appUserDTO
     */
    public AppUserDTO getAppUserDTO() {
        // On a plain instance this returns the nested reference itself, not a copy, so a caller's
        // edits to it change what this record holds.
        return realmGet$appUserDTO();
    }

    /**
     *
     * @param appUserDTO
     *     The appUserDTO
     */
    public void setAppUserDTO(AppUserDTO appUserDTO) {
        // Replaces the reference only; the previously held nested object is left unmodified.
        // Passing null detaches it.
        realmSet$appUserDTO(appUserDTO);
    }

    /**
     *
     * @return
     *     The homeType
     */
    public String getHomeType() {
        return realmGet$homeType();
    }

    /**
     *
     * @param homeType
     *     The homeType
     */
    public void setHomeType(String homeType) {
        realmSet$homeType(homeType);
    }

    /**
     *
     * @return
     *     The homeTypeDescription
     */
    public String getHomeTypeDescription() {
        return realmGet$homeTypeDescription();
    }

    /**
     *
     * @param homeTypeDescription
     *     The homeTypeDescription
     */
    public void setHomeTypeDescription(String homeTypeDescription) {
        realmSet$homeTypeDescription(homeTypeDescription);
    }

    /**
     *
     * @return
     *     The appartmentNumber
     */
    public String getAppartmentNumber() {
        return realmGet$appartmentNumber();
    }

    /**
     *
     * @param appartmentNumber
     *     The appartmentNumber
     */
    public void setAppartmentNumber(String appartmentNumber) {
        realmSet$appartmentNumber(appartmentNumber);
    }

    /**
     *
     * @return
     *     The appartmentBlock
     */
    public String getAppartmentBlock() {
        return realmGet$appartmentBlock();
    }

    /**
     *
     * @param appartmentBlock
     *     The appartmentBlock
     */
    public void setAppartmentBlock(String appartmentBlock) {
        realmSet$appartmentBlock(appartmentBlock);
    }

    /**
     *
     * @return
     *     The locationName
     */
    public String getLocationName() {
        // Returns the location label as stored. Like the other getters, it may be null on a
        // freshly constructed instance.
        return realmGet$locationName();
    }

    /**
     *
     * @param locationName
     *     The locationName
     */
    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    /**
     * Plain field read with no conversion; getPagingLastRecordId routes here. These realmGet$
     * methods are the bottom layer on a plain instance, and overriding one in a subclass changes
     * what the matching public getter returns.
     */
    public String realmGet$pagingLastRecordId() {
        return pagingLastRecordId;
    }

    public String realmGet$pagingPageNumber() {
        return pagingPageNumber;
    }

    public String realmGet$pagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    public String realmGet$pagingSortDirection() {
        return pagingSortDirection;
    }

    public String realmGet$pagingSortIndex() {
        return pagingSortIndex;
    }

    /**
     * Returns the boxed field directly; a missing value comes back as null, not 0.
     */
    public Integer realmGet$pagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    public Integer realmGet$pagingTotalPages() {
        return pagingTotalPages;
    }

    public Integer realmGet$pagingTotalRecords() {
        return pagingTotalRecords;
    }

    public String realmGet$applicationId() {
        return applicationId;
    }

    public String realmGet$applicationVersion() {
        return applicationVersion;
    }

    public Integer realmGet$createdBy() {
        return createdBy;
    }

    public String realmGet$createdDate() {
        return createdDate;
    }

    public String realmGet$deviceImei() {
        return deviceImei;
    }

    public String realmGet$deviceModel() {
        return deviceModel;
    }

    public String realmGet$deviceToken() {
        return deviceToken;
    }

    public String realmGet$osVersion() {
        return osVersion;
    }

    /**
     * Bottom layer for getTId; returns the raw field, null if never set.
     */
    public String realmGet$tId() {
        return tId;
    }

    public String realmGet$updatedBy() {
        return updatedBy;
    }

    public String realmGet$updatedDate() {
        return updatedDate;
    }

    public String realmGet$userId() {
        return userId;
    }

    public String realmGet$userSessionId() {
        return userSessionId;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$countryCode() {
        return countryCode;
    }

    public String realmGet$countryDialingCode() {
        return countryDialingCode;
    }

    public String realmGet$currency() {
        return currency;
    }

    /**
     * Returns the boxed Double, null included; no 0.0 default is substituted here.
     */
    public Double realmGet$latitude() {
        return latitude;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public String realmGet$nearestLandMark() {
        return nearestLandMark;
    }

    public String realmGet$zipCode() {
        return zipCode;
    }

    public String realmGet$apartmentFloor() {
        return apartmentFloor;
    }

    public String realmGet$cityId() {
        return cityId;
    }

    public String realmGet$cityName() {
        return cityName;
    }

    public String realmGet$roadName() {
        return roadName;
    }

    public Integer realmGet$countryId() {
        return countryId;
    }

    public String realmGet$countryName() {
        return countryName;
    }

    public String realmGet$apartmentName() {
        return apartmentName;
    }

    public String realmGet$sectorAreaPhase() {
        return sectorAreaPhase;
    }

    public String realmGet$street() {
        return street;
    }

    public String realmGet$houseNo() {
        return houseNo;
    }

    public Integer realmGet$id() {
        return id;
    }

    public Integer realmGet$appUserId() {
        return appUserId;
    }

    /**
     * Returns the field reference itself, so the nested object is shared with whoever set it.
     */
    public AppUserDTO realmGet$appUserDTO() {
        return appUserDTO;
    }

    /**
     * Returns the stored full-address text without combining it with street, cityName or other
     * parts.
     */
    public String realmGet$completeAddress() {
        return completeAddress;
    }

    public String realmGet$homeType() {
        return homeType;
    }

    public String realmGet$homeTypeDescription() {
        return homeTypeDescription;
    }

    public String realmGet$appartmentNumber() {
        return appartmentNumber;
    }

    public String realmGet$appartmentBlock() {
        return appartmentBlock;
    }

    public String realmGet$locationName() {
        return locationName;
    }

    /**
     * Plain assignment with no checks; setPagingLastRecordId forwards here. On a plain instance,
     * these realmSet$ methods are where the fields actually change.
     */
    public void realmSet$pagingLastRecordId(String pagingLastRecordId) {
        this.pagingLastRecordId = pagingLastRecordId;
    }

    public void realmSet$pagingPageNumber(String pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    public void realmSet$pagingRowsToDisplay(String pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    public void realmSet$pagingSortDirection(String pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    public void realmSet$pagingSortIndex(String pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    /**
     * Accepts null. An Integer such as 20 is stored without any check that it is non-negative or
     * lower than pagingTotalRecords.
     */
    public void realmSet$pagingStartOfRecords(Integer pagingStartOfRecords) {
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    public void realmSet$pagingTotalPages(Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    public void realmSet$pagingTotalRecords(Integer pagingTotalRecords) {
        this.pagingTotalRecords = pagingTotalRecords;
    }

    public void realmSet$applicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void realmSet$applicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void realmSet$createdBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void realmSet$createdDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void realmSet$deviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void realmSet$deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void realmSet$deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void realmSet$osVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void realmSet$tId(String tId) {
        this.tId = tId;
    }

    public void realmSet$updatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void realmSet$updatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public void realmSet$userSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void realmSet$countryDialingCode(String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the boxed coordinate unchanged, including null or NaN; no range or precision
     * adjustment happens.
     */
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$nearestLandMark(String nearestLandMark) {
        this.nearestLandMark = nearestLandMark;
    }

    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void realmSet$apartmentFloor(String apartmentFloor) {
        this.apartmentFloor = apartmentFloor;
    }

    public void realmSet$cityId(String cityId) {
        this.cityId = cityId;
    }

    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    public void realmSet$roadName(String roadName) {
        this.roadName = roadName;
    }

    public void realmSet$countryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }

    public void realmSet$apartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void realmSet$sectorAreaPhase(String sectorAreaPhase) {
        this.sectorAreaPhase = sectorAreaPhase;
    }

    public void realmSet$street(String street) {
        this.street = street;
    }

    public void realmSet$houseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void realmSet$id(Integer id) {
        this.id = id;
    }

    public void realmSet$appUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * Keeps the reference passed in, so the caller and this record share the same nested object
     * afterward.
     */
    public void realmSet$appUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }

    public void realmSet$completeAddress(String completeAddress) {
        this.completeAddress = completeAddress;
    }

    public void realmSet$homeType(String homeType) {
        this.homeType = homeType;
    }

    public void realmSet$homeTypeDescription(String homeTypeDescription) {
        this.homeTypeDescription = homeTypeDescription;
    }

    public void realmSet$appartmentNumber(String appartmentNumber) {
        this.appartmentNumber = appartmentNumber;
    }

    public void realmSet$appartmentBlock(String appartmentBlock) {
        this.appartmentBlock = appartmentBlock;
    }

    /**
     * Last realmSet$ method. It pairs with realmGet$locationName and setLocationName to complete
     * the getter, setter and bottom-layer chain for that field.
     */
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }
}
