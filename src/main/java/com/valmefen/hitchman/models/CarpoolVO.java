package com.valmefen.hitchman.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A carpool as the search and invite screens read it: its driver, its riders and the rates for an
 * invited rider. Passed between fragments with putParcelable("RIDER_OBJ").
 */
public class CarpoolVO implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("maxNoRiders")
    @Expose
    private Integer maxNoRiders;
    /**
     * Callers put "1" here when it is missing.
     */
    @SerializedName("tripDistance")
    @Expose
    private String tripDistance;
    /**
     * Callers put "1" here when it is missing.
     */
    @SerializedName("perRiderKmCost")
    @Expose
    private String perRiderKmCost;
    @SerializedName("driverAppUserDTO")
    @Expose
    private DriverAppUserDTO driverAppUserDTO;
    /**
     * The rates agreed for the invited rider: riderPaymentPerKm, riderPaymentPerTrip,
     * tripTotalDistance.
     */
    @SerializedName("inviteAppUserDto")
    @Expose
    private RiderAppUserDto inviteAppUserDto;
    @SerializedName("carpoolRidersDTOList")
    @Expose
    private List<CarpoolRidersDTOList> carpoolRidersDTOList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMaxNoRiders() {
        return maxNoRiders;
    }

    public void setMaxNoRiders(Integer maxNoRiders) {
        this.maxNoRiders = maxNoRiders;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getPerRiderKmCost() {
        return perRiderKmCost;
    }

    public void setPerRiderKmCost(String perRiderKmCost) {
        this.perRiderKmCost = perRiderKmCost;
    }

    public DriverAppUserDTO getDriverAppUserDTO() {
        return driverAppUserDTO;
    }

    public void setDriverAppUserDTO(DriverAppUserDTO driverAppUserDTO) {
        this.driverAppUserDTO = driverAppUserDTO;
    }

    public RiderAppUserDto getInviteAppUserDto() {
        return inviteAppUserDto;
    }

    public void setInviteAppUserDto(RiderAppUserDto inviteAppUserDto) {
        this.inviteAppUserDto = inviteAppUserDto;
    }

    public List<CarpoolRidersDTOList> getCarpoolRidersDTOList() {
        return carpoolRidersDTOList;
    }

    public void setCarpoolRidersDTOList(List<CarpoolRidersDTOList> carpoolRidersDTOList) {
        this.carpoolRidersDTOList = carpoolRidersDTOList;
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

    public static final Parcelable.Creator<CarpoolVO> CREATOR = new Parcelable.Creator<CarpoolVO>() {
        @Override
        public CarpoolVO createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CarpoolVO.class);
        }

        @Override
        public CarpoolVO[] newArray(int size) {
            return new CarpoolVO[size];
        }
    };
}
