package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A day's ride of a carpool with one row per rider. Passed with both putSerializable and
 * putParcelable; a Bundle writes it through Parcelable.
 */
public class CarpoolRidingVO implements Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    /**
     * "4" ends the ride screen.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * 1 morning, 2 evening.
     */
    @SerializedName("pickupType")
    @Expose
    private Integer pickupType;
    @SerializedName("driverAppUserId")
    @Expose
    private Integer driverAppUserId;
    @SerializedName("carpoolDriverAppUserId")
    @Expose
    private Integer carpoolDriverAppUserId;
    @SerializedName("driverAppUserDTO")
    @Expose
    private DriverAppUserDTO driverAppUserDTO;
    @SerializedName("carpoolDTO")
    @Expose
    private CarpoolDTO carpoolDTO;
    /**
     * Gson fills this with an ArrayList, which DelayFragment relies on.
     */
    @SerializedName("carpoolRidingDetailDTList")
    @Expose
    private List<CarpoolRidingDetailDTList> carpoolRidingDetailDTList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(Integer carpoolId) {
        this.carpoolId = carpoolId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getPickupType() {
        return pickupType;
    }

    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    public Integer getDriverAppUserId() {
        return driverAppUserId;
    }

    public void setDriverAppUserId(Integer driverAppUserId) {
        this.driverAppUserId = driverAppUserId;
    }

    public Integer getCarpoolDriverAppUserId() {
        return carpoolDriverAppUserId;
    }

    public void setCarpoolDriverAppUserId(Integer carpoolDriverAppUserId) {
        this.carpoolDriverAppUserId = carpoolDriverAppUserId;
    }

    public DriverAppUserDTO getDriverAppUserDTO() {
        return driverAppUserDTO;
    }

    public void setDriverAppUserDTO(DriverAppUserDTO driverAppUserDTO) {
        this.driverAppUserDTO = driverAppUserDTO;
    }

    public CarpoolDTO getCarpoolDTO() {
        return carpoolDTO;
    }

    public void setCarpoolDTO(CarpoolDTO carpoolDTO) {
        this.carpoolDTO = carpoolDTO;
    }

    public List<CarpoolRidingDetailDTList> getCarpoolRidingDetailDTList() {
        return carpoolRidingDetailDTList;
    }

    public void setCarpoolRidingDetailDTList(List<CarpoolRidingDetailDTList> carpoolRidingDetailDTList) {
        this.carpoolRidingDetailDTList = carpoolRidingDetailDTList;
    }

    /**
     * The carpool the ride belongs to; only its vehicle is read.
     */
    public static class CarpoolDTO implements Serializable {

        @SerializedName("appUserVehicleInfoDTO")
        @Expose
        private AppUserVehicleInfoDTO appUserVehicleInfoDTO;

        public AppUserVehicleInfoDTO getAppUserVehicleInfoDTO() {
            return appUserVehicleInfoDTO;
        }

        public void setAppUserVehicleInfoDTO(AppUserVehicleInfoDTO appUserVehicleInfoDTO) {
            this.appUserVehicleInfoDTO = appUserVehicleInfoDTO;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The object travels as its Gson JSON text, the same form the server sends, so the nested
     * DTOs need no Parcel code of their own (and null Integer fields are fine).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<CarpoolRidingVO> CREATOR = new Parcelable.Creator<CarpoolRidingVO>() {
        @Override
        public CarpoolRidingVO createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CarpoolRidingVO.class);
        }

        @Override
        public CarpoolRidingVO[] newArray(int size) {
            return new CarpoolRidingVO[size];
        }
    };
}
