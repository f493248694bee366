/*
 * Holds one vehicle entry together with company, model, color, photo, location, device, session,
 * audit and paging values, typed as Strings, Integers, a Boolean and a nested AppUserDTO. Gson
 * maps JSON keys onto the fields through @SerializedName, and each key matches its field name.
 * Extending RealmObject lets Realm store instances, and implementing Parcelable lets Android pass
 * them between components. writeToParcel flattens every field into a Parcel in one fixed sequence,
 * and CREATOR hands that Parcel to the Parcel constructor, which must read the same sequence back
 * with the matching method for each field. The getters and setters do no checking or conversion.
 */
package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The parcel format has no tags or keys: the write order in writeToParcel and the read order in
 * the Parcel constructor are its whole contract. If a field is added, removed, reordered or
 * retyped, both places must change at the same position, or every later field is read from the
 * wrong bytes.
 */
public class AppUserVehicleInfoDTO extends RealmObject implements Parcelable {

    /**
     * The paging values are split by type. The first five are Strings and go through
     * writeString/readString, while pagingStartOfRecords, pagingTotalPages and pagingTotalRecords
     * are Integers and go through writeValue/readValue. Changing a field's type means changing its
     * parcel calls too.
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
    @Expose
    @SerializedName("pagingStartOfRecords")
    private Integer pagingStartOfRecords;
    @Expose
    @SerializedName("pagingTotalPages")
    private Integer pagingTotalPages;
    @Expose
    @SerializedName("pagingTotalRecords")
    private Integer pagingTotalRecords;
    @Expose
    @SerializedName("applicationId")
    private String applicationId;
    @Expose
    @SerializedName("applicationVersion")
    private String applicationVersion;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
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
    /**
     * Unlike createdBy, which is a String, updatedBy is an Integer. It is the one field written
     * with a presence flag rather than with writeValue.
     */
    @Expose
    @SerializedName("updatedBy")
    private Integer updatedBy;
    @Expose
    @SerializedName("updatedDate")
    private String updatedDate;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userSessionId")
    private String userSessionId;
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
     * latitude and longitude are kept as Strings and nothing here parses them, so any numeric
     * check or conversion is left to the caller.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * colorId and color are stored side by side with nothing keeping them consistent, so setting
     * one leaves the other unchanged. The same holds for companyId/companyName and
     * modelId/modelName.
     */
    @Expose
    @SerializedName("colorId")
    private Integer colorId;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;
    @Expose
    @SerializedName("brandNameId")
    private Integer brandNameId;
    @Expose
    @SerializedName("vehicleNo")
    private String vehicleNo;
    @Expose
    @SerializedName("registrationNo")
    private String registrationNo;
    /**
     * id is an Integer and can be null, for example when the JSON lacks the key. writeValue and
     * readValue carry that null through a parcel unchanged.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("registrationYear")
    private String registrationYear;
    @Expose
    @SerializedName("companyId")
    private Integer companyId;
    @Expose
    @SerializedName("companyName")
    private String companyName;
    @Expose
    @SerializedName("modelId")
    private Integer modelId;
    @Expose
    @SerializedName("modelName")
    private String modelName;
    @Expose
    @SerializedName("carpoolId")
    private String carpoolId;
    @Expose
    @SerializedName("appUserId")
    private Integer appUserId;
    @Expose
    @SerializedName("officeBuildingName")
    private String officeBuildingName;
    /**
     * The nested AppUserDTO goes through writeValue, which accepts it only if Parcel knows how to
     * write its type, such as a Parcelable. Any other type makes writeToParcel throw at run time.
     * A null appUserDTO is written as a null marker and read back as null.
     */
    @Expose
    @SerializedName("appUserDTO")
    private AppUserDTO appUserDTO;
    /**
     * isPrimary can be null after Gson parsing when the key is absent, but the parcel format has
     * no null state for it: null is written as 0 and comes back as false. Code that treats null
     * differently from false loses that difference after one round trip.
     */
    @Expose
    @SerializedName("isPrimary")
    private Boolean isPrimary;

    /**
     * Leaves every field null; Realm and Gson use this no-argument constructor to create an
     * instance before filling its fields.
     */
    public AppUserVehicleInfoDTO() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading one value per field in
     * exactly the written order. Each read must pair with the write used for that field:
     * readString for writeString, readValue for writeValue, and for updatedBy a readInt for the
     * flag followed by a second readInt only when the flag is nonzero. A read with the wrong
     * method or out of place shifts all later reads. For example, skipping tId would make
     * updatedBy take tId's bytes as its flag.
     */
    public AppUserVehicleInfoDTO(Parcel in) {
        pagingLastRecordId = in.readString();
        pagingPageNumber = in.readString();
        pagingRowsToDisplay = in.readString();
        pagingSortDirection = in.readString();
        pagingSortIndex = in.readString();
        // Read back with readValue, so a null written for an absent JSON key comes out null.
        pagingStartOfRecords = (Integer) in.readValue(Integer.class.getClassLoader());
        pagingTotalPages = (Integer) in.readValue(Integer.class.getClassLoader());
        pagingTotalRecords = (Integer) in.readValue(Integer.class.getClassLoader());
        applicationId = in.readString();
        applicationVersion = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        deviceImei = in.readString();
        deviceModel = in.readString();
        deviceToken = in.readString();
        osVersion = in.readString();
        tId = in.readString();
        // updatedBy is preceded by a presence flag (0 = null)
        updatedBy = in.readInt() == 0 ? null : in.readInt();
        updatedDate = in.readString();
        userId = in.readString();
        userSessionId = in.readString();
        status = in.readString();
        countryCode = in.readString();
        countryDialingCode = in.readString();
        currency = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // Read with readValue, matching the writeValue of colorId on the write side.
        colorId = (Integer) in.readValue(Integer.class.getClassLoader());
        color = in.readString();
        photo = in.readString();
        photoUrl = in.readString();
        brandNameId = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleNo = in.readString();
        registrationNo = in.readString();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        registrationYear = in.readString();
        companyId = (Integer) in.readValue(Integer.class.getClassLoader());
        companyName = in.readString();
        modelId = (Integer) in.readValue(Integer.class.getClassLoader());
        modelName = in.readString();
        carpoolId = in.readString();
        appUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        officeBuildingName = in.readString();
        // Passing AppUserDTO's class loader lets readValue find the nested type when it was
        // written as a Parcelable. The null marker written for a missing appUserDTO yields null
        // here.
        appUserDTO = (AppUserDTO) in.readValue(AppUserDTO.class.getClassLoader());
        // Only a stored 1 gives true. The 0 written for both false and null gives false, so
        // isPrimary is never null after this constructor.
        isPrimary = in.readInt() == 1;
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it has to stay public,
     * static and named exactly so. createFromParcel hands all the reading to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AppUserVehicleInfoDTO> CREATOR = new Parcelable.Creator<AppUserVehicleInfoDTO>() {
        @Override
        public AppUserVehicleInfoDTO createFromParcel(Parcel in) {
            return new AppUserVehicleInfoDTO(in);
        }

        @Override
        public AppUserVehicleInfoDTO[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the Parcel fills it
            // when reading typed arrays.
            return new AppUserVehicleInfoDTO[size];
        }
    };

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

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * The accessors are named getTId/setTId, while the field and JSON key are tId.
     */
    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getColorId() {
        return colorId;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getBrandNameId() {
        return brandNameId;
    }

    public void setBrandNameId(Integer brandNameId) {
        this.brandNameId = brandNameId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegistrationYear() {
        return registrationYear;
    }

    public void setRegistrationYear(String registrationYear) {
        this.registrationYear = registrationYear;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(String carpoolId) {
        this.carpoolId = carpoolId;
    }

    public Integer getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Integer appUserId) {
        this.appUserId = appUserId;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    /**
     * Returns the held AppUserDTO itself, not a copy, so changes made through the returned object
     * show up in this one.
     */
    public AppUserDTO getAppUserDTO() {
        return appUserDTO;
    }

    public void setAppUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }

    /**
     * Can return null for an object filled by Gson or a setter, but never for one rebuilt from a
     * Parcel, where null has already become false.
     */
    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the same sequence the Parcel constructor reads. flags is not
     * consulted, so the output is the same in every calling context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null distinctly from an empty string, so a null String field comes
        // back as null.
        dest.writeString(pagingLastRecordId);
        dest.writeString(pagingPageNumber);
        dest.writeString(pagingRowsToDisplay);
        dest.writeString(pagingSortDirection);
        dest.writeString(pagingSortIndex);
        // These Integer fields are written with writeValue, so a null value is kept. Only updatedBy
        // carries a presence flag.
        dest.writeValue(pagingStartOfRecords);
        dest.writeValue(pagingTotalPages);
        dest.writeValue(pagingTotalRecords);
        dest.writeString(applicationId);
        dest.writeString(applicationVersion);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(deviceImei);
        dest.writeString(deviceModel);
        dest.writeString(deviceToken);
        dest.writeString(osVersion);
        dest.writeString(tId);
        // For updatedBy = 42 this writes two ints, 1 then 42. For null it writes only 0, and the
        // reader, seeing 0, makes no second read. Writing the value without the flag, or the flag
        // without the value, would misalign every later field.
        if (updatedBy == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(updatedBy);
        }
        dest.writeString(updatedDate);
        dest.writeString(userId);
        dest.writeString(userSessionId);
        dest.writeString(status);
        dest.writeString(countryCode);
        dest.writeString(countryDialingCode);
        dest.writeString(currency);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // writeValue puts a type tag before the payload, so a non-null Integer costs a tag plus
        // the int and a null costs only the tag.
        dest.writeValue(colorId);
        dest.writeString(color);
        dest.writeString(photo);
        dest.writeString(photoUrl);
        dest.writeValue(brandNameId);
        dest.writeString(vehicleNo);
        dest.writeString(registrationNo);
        dest.writeValue(id);
        dest.writeString(registrationYear);
        dest.writeValue(companyId);
        dest.writeString(companyName);
        dest.writeValue(modelId);
        dest.writeString(modelName);
        dest.writeString(carpoolId);
        dest.writeValue(appUserId);
        dest.writeString(officeBuildingName);
        // The type tag that writeValue stores before the nested object is what lets readValue
        // decide whether to rebuild an AppUserDTO or return null.
        dest.writeValue(appUserDTO);
        // Encoded as 1 for true and 0 for false. A null isPrimary is written as false.
        dest.writeInt(Boolean.TRUE.equals(isPrimary)?1:0);
    }


}
