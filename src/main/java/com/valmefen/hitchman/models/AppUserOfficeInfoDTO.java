/*
 * Holds one office record for an app user: address parts, coordinates, device and audit details,
 * paging values and a nested AppUserDTO. Gson reads and writes it as JSON and Realm can store it.
 * Each field's @SerializedName gives its JSON key, and @Expose keeps the field when Gson is set to
 * skip unannotated fields. Every public getter and setter goes through a matching realmGet$ or
 * realmSet$ method instead of the field. A Realm proxy subclass that overrides those methods can
 * then send reads and writes to the database, while a plain instance keeps the values in its own
 * fields.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_valmefen_hitchman_models_AppUserOfficeInfoDTORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm persist instances, and Serializable lets them go through Java
 * serialization. That serialization also writes the nested appUserDTO field, so a non-null value
 * there must itself be serializable or writing fails with NotSerializableException. The proxy
 * interface declares the realmGet$/realmSet$ pairs that the lower half of the class implements.
 */
public class AppUserOfficeInfoDTO extends RealmObject implements Serializable,
        com_valmefen_hitchman_models_AppUserOfficeInfoDTORealmProxyInterface {


    /**
     * The first five paging values are text and the last three are Integer. Callers must parse
     * pagingPageNumber or pagingRowsToDisplay before doing arithmetic on them. Gson's String
     * reading also accepts a JSON number, so a response value of 3 arrives here as "3".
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
     * A boxed Integer, so a key that is missing from the JSON or sent as null leaves this null
     * rather than 0. Unboxing it into an int without a null check throws NullPointerException.
     */
    @SerializedName("pagingStartOfRecords")
    @Expose
    private Integer pagingStartOfRecords;

    @SerializedName("pagingTotalPages")
    @Expose
    private Integer pagingTotalPages;

    /**
     * Nothing in this class relates this total to pagingTotalPages or pagingRowsToDisplay; each
     * keeps whatever the JSON or a setter supplied, with no consistency checks.
     */
    @SerializedName("pagingTotalRecords")
    @Expose
    private Integer pagingTotalRecords;

    /**
     * Application and device details travel with each office record as plain strings. They are not
     * validated or formatted here, so an empty or absent key simply yields an empty string or
     * null.
     */
    @SerializedName("applicationId")
    @Expose
    private String applicationId;

    @SerializedName("applicationVersion")
    @Expose
    private String applicationVersion;

    /**
     * createdBy is an Integer while updatedBy further down is a String. Comparing the two needs a
     * conversion first, and a non-numeric createdBy value in the JSON makes Gson fail to parse the
     * whole object.
     */
    @SerializedName("createdBy")
    @Expose
    private Integer createdBy;

    /**
     * Dates are kept as the text received, with no parsing or time-zone handling in this class.
     * Comparing two of them as strings orders them by character, which matches time order only if
     * the sender uses a fixed, zero-padded format.
     */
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
     * Status is free text; no set of allowed values is enforced here.
     */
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
     * Coordinates are boxed Double, so either one can be null on its own when the JSON omits it.
     * Code that builds a position from latitude and longitude must check both before unboxing.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * The address is split across many optional strings: landmark, zip code, building, road,
     * sector, street, apartment and house parts. Any of them may be null, and none depends on
     * another within this class.
     */
    @SerializedName("nearestLandMark")
    @Expose
    private String nearestLandMark;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("officeBuildingName")
    @Expose
    private String officeBuildingName;

    @SerializedName("officeName")
    @Expose
    private String officeName;

    /**
     * cityId and countryId are strings even though id and appUserId are Integer. Matching them
     * against numeric identifiers elsewhere needs a conversion.
     */
    @SerializedName("cityId")
    @Expose
    private String cityId;

    @SerializedName("cityName")
    @Expose
    private String cityName;

    @SerializedName("roadName")
    @Expose
    private String roadName;

    @SerializedName("countryId")
    @Expose
    private String countryId;

    @SerializedName("countryName")
    @Expose
    private String countryName;


    @SerializedName("sectorAreaPhase")
    @Expose
    private String sectorAreaPhase;

    @SerializedName("street")
    @Expose
    private String street;


    /**
     * Integer identifier of this record. No primary-key annotation appears on it, so nothing here
     * stops two stored objects from having the same id value.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * appUserId and the nested appUserDTO are filled independently from the JSON. This class does
     * nothing to keep them consistent with each other.
     */
    @SerializedName("appUserId")
    @Expose
    private Integer appUserId;

    /**
     * completeAddress is a separate value from the individual address parts and is not built from
     * them here. Changing street or houseNo through a setter leaves it unchanged.
     */
    @SerializedName("completeAddress")
    @Expose
    private String completeAddress;


    @SerializedName("officialEmail")
    @Expose
    private String officialEmail;

    @SerializedName("apartmentName")
    @Expose
    private String apartmentName;

    @SerializedName("apartmentFloor")
    @Expose
    private String apartmentFloor;

    @SerializedName("appartmentNumber")
    @Expose
    private String appartmentNumber;

    @SerializedName("appartmentBlock")
    @Expose
    private String appartmentBlock;

    @SerializedName("houseNo")
    @Expose
    private String houseNo;

    /**
     * officeType and officeTypeDescription are stored side by side as sent, and neither is derived
     * from the other.
     */
    @SerializedName("officeType")
    @Expose
    private String officeType;

    @SerializedName("officeTypeDescription")
    @Expose
    private String officeTypeDescription;

    @SerializedName("locationName")
    @Expose
    private String locationName;

    /**
     * A nested object read from the "appUserDTO" key. It is null when the key is missing or null
     * in the JSON.
     */
    @SerializedName("appUserDTO")
    @Expose
    private AppUserDTO appUserDTO;


    /**
     * Reading through realmGet$ rather than the field lets a managed proxy answer from the
     * database. Code added to this class should do the same, because on a managed object the plain
     * Java field does not hold the stored value.
     */
    public String getPagingLastRecordId() {
        return realmGet$pagingLastRecordId();
    }

    /**
     * On a Realm-managed instance this write goes to the database and must run inside a write
     * transaction, otherwise Realm throws IllegalStateException. On an unmanaged instance it only
     * sets the field.
     */
    public void setPagingLastRecordId(String pagingLastRecordId) {
        realmSet$pagingLastRecordId(pagingLastRecordId);
    }

    public String getPagingPageNumber() {
        return realmGet$pagingPageNumber();
    }

    public void setPagingPageNumber(String pagingPageNumber) {
        realmSet$pagingPageNumber(pagingPageNumber);
    }

    public String getPagingRowsToDisplay() {
        return realmGet$pagingRowsToDisplay();
    }

    public void setPagingRowsToDisplay(String pagingRowsToDisplay) {
        realmSet$pagingRowsToDisplay(pagingRowsToDisplay);
    }

    public String getPagingSortDirection() {
        return realmGet$pagingSortDirection();
    }

    public void setPagingSortDirection(String pagingSortDirection) {
        realmSet$pagingSortDirection(pagingSortDirection);
    }

    public String getPagingSortIndex() {
        return realmGet$pagingSortIndex();
    }

    public void setPagingSortIndex(String pagingSortIndex) {
        realmSet$pagingSortIndex(pagingSortIndex);
    }

    /**
     * May return null, as for every boxed getter here, when the value was never supplied.
     */
    public Integer getPagingStartOfRecords() {
        return realmGet$pagingStartOfRecords();
    }

    public void setPagingStartOfRecords(Integer pagingStartOfRecords) {
        realmSet$pagingStartOfRecords(pagingStartOfRecords);
    }

    public Integer getPagingTotalPages() {
        return realmGet$pagingTotalPages();
    }

    public void setPagingTotalPages(Integer pagingTotalPages) {
        realmSet$pagingTotalPages(pagingTotalPages);
    }

    public Integer getPagingTotalRecords() {
        return realmGet$pagingTotalRecords();
    }

    public void setPagingTotalRecords(Integer pagingTotalRecords) {
        realmSet$pagingTotalRecords(pagingTotalRecords);
    }

    /**
     * Like every getter in this class, this returns whatever was last stored; no default value is
     * substituted when it is null.
     */
    public String getApplicationId() {
        return realmGet$applicationId();
    }

    public void setApplicationId(String applicationId) {
        realmSet$applicationId(applicationId);
    }

    public String getApplicationVersion() {
        return realmGet$applicationVersion();
    }

    public void setApplicationVersion(String applicationVersion) {
        realmSet$applicationVersion(applicationVersion);
    }

    public Integer getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(Integer createdBy) {
        realmSet$createdBy(createdBy);
    }

    public String getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
    }

    public String getDeviceImei() {
        return realmGet$deviceImei();
    }

    public void setDeviceImei(String deviceImei) {
        realmSet$deviceImei(deviceImei);
    }

    public String getDeviceModel() {
        return realmGet$deviceModel();
    }

    public void setDeviceModel(String deviceModel) {
        realmSet$deviceModel(deviceModel);
    }

    public String getDeviceToken() {
        return realmGet$deviceToken();
    }

    public void setDeviceToken(String deviceToken) {
        realmSet$deviceToken(deviceToken);
    }

    public String getOsVersion() {
        return realmGet$osVersion();
    }

    public void setOsVersion(String osVersion) {
        realmSet$osVersion(osVersion);
    }

    /**
     * The capital T in the accessor name follows JavaBeans naming for the field tId. Gson ignores
     * the accessor name, as the note on the field explains.
     */
    public String getTId() {
        return realmGet$tId();
    }

    public void setTId(String tId) {
        realmSet$tId(tId);
    }



    public String getUpdatedBy() {
        return realmGet$updatedBy();
    }

    public void setUpdatedBy(String updatedBy) {
        realmSet$updatedBy(updatedBy);
    }

    public String getUpdatedDate() {
        return realmGet$updatedDate();
    }

    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
    }

    /**
     * userId is a String here while appUserId is an Integer. The two are separate values, and
     * neither getter converts one into the other.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUserSessionId() {
        return realmGet$userSessionId();
    }

    public void setUserSessionId(String userSessionId) {
        realmSet$userSessionId(userSessionId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public String getCountryDialingCode() {
        return realmGet$countryDialingCode();
    }

    public void setCountryDialingCode(String countryDialingCode) {
        realmSet$countryDialingCode(countryDialingCode);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * Returns a boxed Double. Assigning it to a primitive double throws NullPointerException when
     * the coordinate is absent.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Accessors are not in field order: officeName's pair sits before nearestLandMark's. Each pair
     * still routes only to its own field.
     */
    public String getOfficeName() {
        return realmGet$officeName();
    }

    public void setOfficeName(String officeName) {
        realmSet$officeName(officeName);
    }

    public String getNearestLandMark() {
        return realmGet$nearestLandMark();
    }

    public void setNearestLandMark(String nearestLandMark) {
        realmSet$nearestLandMark(nearestLandMark);
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        realmSet$zipCode(zipCode);
    }

    public String getOfficeBuildingName() {
        return realmGet$officeBuildingName();
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        realmSet$officeBuildingName(officeBuildingName);
    }

    public String getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(String cityId) {
        realmSet$cityId(cityId);
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    public String getRoadName() {
        return realmGet$roadName();
    }

    public void setRoadName(String roadName) {
        realmSet$roadName(roadName);
    }

    public String getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(String countryId) {
        realmSet$countryId(countryId);
    }

    public String getCountryName() {
        return realmGet$countryName();
    }

    public void setCountryName(String countryName) {
        realmSet$countryName(countryName);
    }

    /**
     * Realm and Gson both need a public no-argument constructor. Gson builds a plain instance
     * through it, so the instanceof test fails and a freshly parsed object stays unmanaged until
     * it is copied into a Realm.
     */
    public AppUserOfficeInfoDTO() {
        // Managed Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSectorAreaPhase() {
        return realmGet$sectorAreaPhase();
    }

    public void setSectorAreaPhase(String sectorAreaPhase) {
        realmSet$sectorAreaPhase(sectorAreaPhase);
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    /**
     * Returns the boxed id, so comparing two ids with == compares Integer objects rather than
     * values. Use equals or unbox them after a null check.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public Integer getAppUserId() {
        return realmGet$appUserId();
    }

    public void setAppUserId(Integer appUserId) {
        realmSet$appUserId(appUserId);
    }

    public String getCompleteAddress() {
        return realmGet$completeAddress();
    }

    public void setCompleteAddress(String completeAddress) {
        realmSet$completeAddress(completeAddress);
    }

    public String getOfficialEmail() {
        return realmGet$officialEmail();
    }

    public void setOfficialEmail(String officialEmail) {
        realmSet$officialEmail(officialEmail);
    }


    /**
     * On a managed parent this returns the linked object as held in the database. On an unmanaged
     * one it returns the instance Gson or a setter placed here.
     */
    public AppUserDTO getAppUserDTO() {
        return realmGet$appUserDTO();
    }

    /**
     * Passing null clears the nested object. On a managed parent Realm then removes only the link
     * and leaves the linked object stored.
     */
    public void setAppUserDTO(AppUserDTO appUserDTO) {
        realmSet$appUserDTO(appUserDTO);
    }

    public String getApartmentName() {
        return realmGet$apartmentName();
    }

    public void setApartmentName(String apartmentName) {
        realmSet$apartmentName(apartmentName);
    }

    public String getApartmentFloor() {
        return realmGet$apartmentFloor();
    }

    public void setApartmentFloor(String apartmentFloor) {
        realmSet$apartmentFloor(apartmentFloor);
    }

    /**
     * The getter keeps the JSON key's spelling, so callers must use getAppartmentNumber, not a
     * corrected name.
     */
    public String getAppartmentNumber() {
        return realmGet$appartmentNumber();
    }

    public void setAppartmentNumber(String appartmentNumber) {
        realmSet$appartmentNumber(appartmentNumber);
    }

    public String getAppartmentBlock() {
        return realmGet$appartmentBlock();
    }

    public void setAppartmentBlock(String appartmentBlock) {
        realmSet$appartmentBlock(appartmentBlock);
    }

    public String getHouseNo() {
        return realmGet$houseNo();
    }

    public void setHouseNo(String houseNo) {
        realmSet$houseNo(houseNo);
    }

    public String getOfficeType() {
        return realmGet$officeType();
    }

    public void setOfficeType(String officeType) {
        realmSet$officeType(officeType);
    }

    public String getOfficeTypeDescription() {
        return realmGet$officeTypeDescription();
    }

    public void setOfficeTypeDescription(String officeTypeDescription) {
        realmSet$officeTypeDescription(officeTypeDescription);
    }

    /**
     * locationName is the last plain field before the nested appUserDTO and, like the others, may
     * be null.
     */
    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    /**
     * On an unmanaged instance this returns the Java field as Gson or a setter left it. A managed
     * proxy subclass overrides this method and its setter partner so the value comes from, and
     * goes to, the stored object instead.
     */
    @Override
    public String realmGet$pagingLastRecordId() {
        return pagingLastRecordId;
    }

    /**
     * This assigns the field directly with no checks. Validation added to a public setter runs
     * before this call and is not repeated here.
     */
    @Override
    public void realmSet$pagingLastRecordId(String pagingLastRecordId) {
        this.pagingLastRecordId = pagingLastRecordId;
    }

    @Override
    public String realmGet$pagingPageNumber() {
        return pagingPageNumber;
    }

    @Override
    public void realmSet$pagingPageNumber(String pagingPageNumber) {
        this.pagingPageNumber = pagingPageNumber;
    }

    @Override
    public String realmGet$pagingRowsToDisplay() {
        return pagingRowsToDisplay;
    }

    @Override
    public void realmSet$pagingRowsToDisplay(String pagingRowsToDisplay) {
        this.pagingRowsToDisplay = pagingRowsToDisplay;
    }

    @Override
    public String realmGet$pagingSortDirection() {
        return pagingSortDirection;
    }

    @Override
    public void realmSet$pagingSortDirection(String pagingSortDirection) {
        this.pagingSortDirection = pagingSortDirection;
    }

    @Override
    public String realmGet$pagingSortIndex() {
        return pagingSortIndex;
    }

    @Override
    public void realmSet$pagingSortIndex(String pagingSortIndex) {
        this.pagingSortIndex = pagingSortIndex;
    }

    /**
     * This and the next two pairs carry boxed Integer values unchanged; null passes straight
     * through in both directions.
     */
    @Override
    public Integer realmGet$pagingStartOfRecords() {
        return pagingStartOfRecords;
    }

    @Override
    public void realmSet$pagingStartOfRecords(Integer pagingStartOfRecords) {
        this.pagingStartOfRecords = pagingStartOfRecords;
    }

    @Override
    public Integer realmGet$pagingTotalPages() {
        return pagingTotalPages;
    }

    @Override
    public void realmSet$pagingTotalPages(Integer pagingTotalPages) {
        this.pagingTotalPages = pagingTotalPages;
    }

    @Override
    public Integer realmGet$pagingTotalRecords() {
        return pagingTotalRecords;
    }

    @Override
    public void realmSet$pagingTotalRecords(Integer pagingTotalRecords) {
        this.pagingTotalRecords = pagingTotalRecords;
    }

    @Override
    public String realmGet$applicationId() {
        return applicationId;
    }

    @Override
    public void realmSet$applicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public String realmGet$applicationVersion() {
        return applicationVersion;
    }

    @Override
    public void realmSet$applicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     * createdBy keeps Integer typing through its accessor pair, unlike updatedBy below, which
     * stays a String all the way through.
     */
    @Override
    public Integer realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public void realmSet$createdBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String realmGet$deviceImei() {
        return deviceImei;
    }

    @Override
    public void realmSet$deviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    @Override
    public String realmGet$deviceModel() {
        return deviceModel;
    }

    @Override
    public void realmSet$deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public String realmGet$deviceToken() {
        return deviceToken;
    }

    @Override
    public void realmSet$deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public String realmGet$osVersion() {
        return osVersion;
    }

    @Override
    public void realmSet$osVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * The pair keeps the lower-case field name tId, matching the interface this class implements.
     * Only the public wrappers use the capitalised form.
     */
    @Override
    public String realmGet$tId() {
        return tId;
    }

    @Override
    public void realmSet$tId(String tId) {
        this.tId = tId;
    }

    @Override
    public String realmGet$updatedBy() {
        return updatedBy;
    }

    @Override
    public void realmSet$updatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public String realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public void realmSet$updatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$userSessionId() {
        return userSessionId;
    }

    @Override
    public void realmSet$userSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String realmGet$countryDialingCode() {
        return countryDialingCode;
    }

    @Override
    public void realmSet$countryDialingCode(String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    /**
     * Latitude and longitude pass through as boxed Double, so null and NaN are both stored as
     * given without any range check.
     */
    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$nearestLandMark() {
        return nearestLandMark;
    }

    @Override
    public void realmSet$nearestLandMark(String nearestLandMark) {
        this.nearestLandMark = nearestLandMark;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String realmGet$officeBuildingName() {
        return officeBuildingName;
    }

    @Override
    public void realmSet$officeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    @Override
    public String realmGet$officeName() {
        return officeName;
    }

    @Override
    public void realmSet$officeName(String officeName) {
        this.officeName = officeName;
    }

    @Override
    public String realmGet$cityId() {
        return cityId;
    }

    @Override
    public void realmSet$cityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String realmGet$roadName() {
        return roadName;
    }

    @Override
    public void realmSet$roadName(String roadName) {
        this.roadName = roadName;
    }

    @Override
    public String realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(String countryId) {
        this.countryId = countryId;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public String realmGet$sectorAreaPhase() {
        return sectorAreaPhase;
    }

    @Override
    public void realmSet$sectorAreaPhase(String sectorAreaPhase) {
        this.sectorAreaPhase = sectorAreaPhase;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    /**
     * No uniqueness or range check happens on id here; any Integer, including null or a negative
     * number, is stored as passed.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public void realmSet$designation(String designation) {
        this.designation = designation;
    }

    @Override
    public Integer realmGet$appUserId() {
        return appUserId;
    }

    @Override
    public void realmSet$appUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * completeAddress is stored exactly as passed. It is not rebuilt when the individual address
     * fields change.
     */
    @Override
    public String realmGet$completeAddress() {
        return completeAddress;
    }

    @Override
    public void realmSet$completeAddress(String completeAddress) {
        this.completeAddress = completeAddress;
    }

    @Override
    public String realmGet$officialEmail() {
        return officialEmail;
    }

    @Override
    public void realmSet$officialEmail(String officialEmail) {
        this.officialEmail = officialEmail;
    }

    @Override
    public String realmGet$apartmentName() {
        return apartmentName;
    }

    @Override
    public void realmSet$apartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    @Override
    public String realmGet$apartmentFloor() {
        return apartmentFloor;
    }

    @Override
    public void realmSet$apartmentFloor(String apartmentFloor) {
        this.apartmentFloor = apartmentFloor;
    }

    /**
     * The misspelled name must match the interface method exactly, so this pair cannot be renamed
     * without changing the interface it overrides.
     */
    @Override
    public String realmGet$appartmentNumber() {
        return appartmentNumber;
    }

    @Override
    public void realmSet$appartmentNumber(String appartmentNumber) {
        this.appartmentNumber = appartmentNumber;
    }

    @Override
    public String realmGet$appartmentBlock() {
        return appartmentBlock;
    }

    @Override
    public void realmSet$appartmentBlock(String appartmentBlock) {
        this.appartmentBlock = appartmentBlock;
    }

    @Override
    public String realmGet$houseNo() {
        return houseNo;
    }

    @Override
    public void realmSet$houseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    @Override
    public String realmGet$officeType() {
        return officeType;
    }

    @Override
    public void realmSet$officeType(String officeType) {
        this.officeType = officeType;
    }

    @Override
    public String realmGet$officeTypeDescription() {
        return officeTypeDescription;
    }

    @Override
    public void realmSet$officeTypeDescription(String officeTypeDescription) {
        this.officeTypeDescription = officeTypeDescription;
    }

    @Override
    public String realmGet$locationName() {
        return locationName;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Returns the field for an unmanaged instance. For a managed one the overriding proxy returns
     * the linked object from the database, or null when no link is set.
     */
    @Override
    public AppUserDTO realmGet$appUserDTO() {
        return appUserDTO;
    }

    /**
     * Assigns the nested object as given. On an unmanaged instance the same AppUserDTO instance is
     * shared with the caller, so later changes the caller makes to it show through here.
     */
    @Override
    public void realmSet$appUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }
}
