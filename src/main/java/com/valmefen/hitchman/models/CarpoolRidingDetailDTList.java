package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rider's row in a day's ride (an element of CarpoolRidingVO.carpoolRidingDetailDTList and
 * HistoryAPIModel.carpoolRidingDetailDTList). Passed with both putSerializable and putParcelable.
 * AppUserDTO is not Serializable, so Java serialization of a row that holds one fails; a Bundle
 * writes this class through Parcelable, which does not have that limit.
 */
public class CarpoolRidingDetailDTList implements Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    @SerializedName("carpoolRidingId")
    @Expose
    private Integer carpoolRidingId;
    @SerializedName("carpoolDriverAppUserId")
    @Expose
    private Integer carpoolDriverAppUserId;
    @SerializedName("riderAppUserId")
    @Expose
    private Integer riderAppUserId;
    /**
     * 1 morning, 2 evening.
     */
    @SerializedName("pickupType")
    @Expose
    private Integer pickupType;
    /**
     * The four status fields are 0 or 1 (delayRequestStatus also 2 to 4); the list adapter sets a
     * missing one to 0.
     */
    @SerializedName("pickupStatus")
    @Expose
    private Integer pickupStatus;
    @SerializedName("dropStatus")
    @Expose
    private Integer dropStatus;
    @SerializedName("cancelStatus")
    @Expose
    private Integer cancelStatus;
    @SerializedName("delayRequestStatus")
    @Expose
    private Integer delayRequestStatus;
    @SerializedName("delayRequestedTimeMinutes")
    @Expose
    private Integer delayRequestedTimeMinutes;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("pickTimeClockStr")
    @Expose
    private String pickTimeClockStr;
    @SerializedName("dropDatetimeStr")
    @Expose
    private String dropDatetimeStr;
    @SerializedName("createdDateStr")
    @Expose
    private String createdDateStr;
    @SerializedName("appUserDTO")
    @Expose
    private AppUserDTO appUserDTO;
    @SerializedName("carpoolRidingBillingDTO")
    @Expose
    private CarpoolRidingBillingDTO carpoolRidingBillingDTO;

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

    public Integer getCarpoolRidingId() {
        return carpoolRidingId;
    }

    public void setCarpoolRidingId(Integer carpoolRidingId) {
        this.carpoolRidingId = carpoolRidingId;
    }

    public Integer getCarpoolDriverAppUserId() {
        return carpoolDriverAppUserId;
    }

    public void setCarpoolDriverAppUserId(Integer carpoolDriverAppUserId) {
        this.carpoolDriverAppUserId = carpoolDriverAppUserId;
    }

    public Integer getRiderAppUserId() {
        return riderAppUserId;
    }

    public void setRiderAppUserId(Integer riderAppUserId) {
        this.riderAppUserId = riderAppUserId;
    }

    public Integer getPickupType() {
        return pickupType;
    }

    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    public Integer getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(Integer pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public Integer getDropStatus() {
        return dropStatus;
    }

    public void setDropStatus(Integer dropStatus) {
        this.dropStatus = dropStatus;
    }

    public Integer getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(Integer cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public Integer getDelayRequestStatus() {
        return delayRequestStatus;
    }

    public void setDelayRequestStatus(Integer delayRequestStatus) {
        this.delayRequestStatus = delayRequestStatus;
    }

    public Integer getDelayRequestedTimeMinutes() {
        return delayRequestedTimeMinutes;
    }

    public void setDelayRequestedTimeMinutes(Integer delayRequestedTimeMinutes) {
        this.delayRequestedTimeMinutes = delayRequestedTimeMinutes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPickTimeClockStr() {
        return pickTimeClockStr;
    }

    public void setPickTimeClockStr(String pickTimeClockStr) {
        this.pickTimeClockStr = pickTimeClockStr;
    }

    public String getDropDatetimeStr() {
        return dropDatetimeStr;
    }

    public void setDropDatetimeStr(String dropDatetimeStr) {
        this.dropDatetimeStr = dropDatetimeStr;
    }

    public String getCreatedDateStr() {
        return createdDateStr;
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }

    public AppUserDTO getAppUserDTO() {
        return appUserDTO;
    }

    public void setAppUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }

    public CarpoolRidingBillingDTO getCarpoolRidingBillingDTO() {
        return carpoolRidingBillingDTO;
    }

    public void setCarpoolRidingBillingDTO(CarpoolRidingBillingDTO carpoolRidingBillingDTO) {
        this.carpoolRidingBillingDTO = carpoolRidingBillingDTO;
    }

    /**
     * The rider's bill for this ride.
     */
    public static class CarpoolRidingBillingDTO implements Serializable {

        /**
         * Payment state "1" to "6"; "1" is paid.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("riderPaymentPerTrip")
        @Expose
        private String riderPaymentPerTrip;
        @SerializedName("riderPaymentPerKm")
        @Expose
        private String riderPaymentPerKm;
        @SerializedName("tripTotalDistance")
        @Expose
        private String tripTotalDistance;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRiderPaymentPerTrip() {
            return riderPaymentPerTrip;
        }

        public void setRiderPaymentPerTrip(String riderPaymentPerTrip) {
            this.riderPaymentPerTrip = riderPaymentPerTrip;
        }

        public String getRiderPaymentPerKm() {
            return riderPaymentPerKm;
        }

        public void setRiderPaymentPerKm(String riderPaymentPerKm) {
            this.riderPaymentPerKm = riderPaymentPerKm;
        }

        public String getTripTotalDistance() {
            return tripTotalDistance;
        }

        public void setTripTotalDistance(String tripTotalDistance) {
            this.tripTotalDistance = tripTotalDistance;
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

    public static final Parcelable.Creator<CarpoolRidingDetailDTList> CREATOR = new Parcelable.Creator<CarpoolRidingDetailDTList>() {
        @Override
        public CarpoolRidingDetailDTList createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CarpoolRidingDetailDTList.class);
        }

        @Override
        public CarpoolRidingDetailDTList[] newArray(int size) {
            return new CarpoolRidingDetailDTList[size];
        }
    };
}
