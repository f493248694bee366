/*
 * Holds one finished carpool trip with its money totals, its driver and the per-rider detail rows,
 * as Gson reads them from the history API. Every field is boxed or an object reference, so the
 * empty loading-footer instance has every field null. Code that binds rows must skip or null-check
 * that footer before unboxing any number or walking the list.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One past ride in the payment and transaction history lists. The lists add an empty instance as
 * their loading footer.
 */
public class HistoryAPIModel implements Serializable {

    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    /**
     * Two date fields arrive separately; nothing here derives one from the other or checks that
     * they agree.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("createdDateStr")
    @Expose
    private String createdDateStr;
    /**
     * 1 morning, 2 evening.
     */
    @SerializedName("pickupType")
    @Expose
    private Integer pickupType;
    /**
     * The three totals are Double and null when absent, so a plain double unboxing of the footer
     * entry or of a partial response throws a NullPointerException.
     */
    @SerializedName("totalRidersPaymentPerTrip")
    @Expose
    private Double totalRidersPaymentPerTrip;
    @SerializedName("totalHitchamSharesPerTrip")
    @Expose
    private Double totalHitchamSharesPerTrip;
    @SerializedName("totalDriverEarningsPerTrip")
    @Expose
    private Double totalDriverEarningsPerTrip;
    /**
     * Java serialization of this object also needs DriverAppUserDTO and every element type in the
     * list below to be Serializable; otherwise writing it fails with NotSerializableException.
     */
    @SerializedName("driverAppUserDTO")
    @Expose
    private DriverAppUserDTO driverAppUserDTO;
    /**
     * This is null when the key is missing and empty when the server sends an empty array, and
     * callers have to handle both.
     */
    @SerializedName("carpoolRidingDetailDTList")
    @Expose
    private List<CarpoolRidingDetailDTList> carpoolRidingDetailDTList;

    public Integer getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(Integer carpoolId) {
        this.carpoolId = carpoolId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDateStr() {
        return createdDateStr;
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }

    /**
     * Returns the raw code, which may be null or a value other than the two listed, because Gson
     * doesn't check it.
     */
    public Integer getPickupType() {
        return pickupType;
    }

    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    public Double getTotalRidersPaymentPerTrip() {
        return totalRidersPaymentPerTrip;
    }

    public void setTotalRidersPaymentPerTrip(Double totalRidersPaymentPerTrip) {
        this.totalRidersPaymentPerTrip = totalRidersPaymentPerTrip;
    }

    public Double getTotalHitchamSharesPerTrip() {
        return totalHitchamSharesPerTrip;
    }

    public void setTotalHitchamSharesPerTrip(Double totalHitchamSharesPerTrip) {
        this.totalHitchamSharesPerTrip = totalHitchamSharesPerTrip;
    }

    public Double getTotalDriverEarningsPerTrip() {
        return totalDriverEarningsPerTrip;
    }

    public void setTotalDriverEarningsPerTrip(Double totalDriverEarningsPerTrip) {
        this.totalDriverEarningsPerTrip = totalDriverEarningsPerTrip;
    }

    public DriverAppUserDTO getDriverAppUserDTO() {
        return driverAppUserDTO;
    }

    public void setDriverAppUserDTO(DriverAppUserDTO driverAppUserDTO) {
        this.driverAppUserDTO = driverAppUserDTO;
    }

    public List<CarpoolRidingDetailDTList> getCarpoolRidingDetailDTList() {
        return carpoolRidingDetailDTList;
    }

    public void setCarpoolRidingDetailDTList(List<CarpoolRidingDetailDTList> carpoolRidingDetailDTList) {
        this.carpoolRidingDetailDTList = carpoolRidingDetailDTList;
    }
}
