/*
 * Holds a rider from the driver's search, as Gson reads it: verification state, trip rate and
 * distance, plus nested home, office and commute-timing records. The class is Serializable, but
 * serialization succeeds only if each nested DTO type is Serializable too. Missing keys leave
 * their fields null.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A rider found by the driver's rider search.
 */
public class RidersDetailsVO implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The status code and its display text come as two separate keys, and nothing here keeps them
     * consistent.
     */
    @SerializedName("nicVerifyStatus")
    @Expose
    private String nicVerifyStatus;
    @SerializedName("nicVerifyStatusStr")
    @Expose
    private String nicVerifyStatusStr;
    /**
     * The rate is an Integer, so a fractional rate in the JSON, for example 2.5, makes Gson's
     * parse of the whole object fail instead of rounding.
     */
    @SerializedName("tripPerKmRate")
    @Expose
    private Integer tripPerKmRate;
    /**
     * Also whole numbers only, and null when the key is absent; unboxing a missing value throws a
     * NullPointerException.
     */
    @SerializedName("tripTotalDistance")
    @Expose
    private Integer tripTotalDistance;
    /**
     * The three nested records are parsed in the same pass as the rider; any of them can be null
     * when the server leaves it out.
     */
    @SerializedName("appUserHomeInfoDTO")
    @Expose
    private AppUserHomeInfoDTO appUserHomeInfoDTO;
    @SerializedName("appUserOfficeInfoDTO")
    @Expose
    private AppUserOfficeInfoDTO appUserOfficeInfoDTO;
    @SerializedName("appUserCommuteTimingsDTO")
    @Expose
    private AppUserCommuteTimingsDTO appUserCommuteTimingsDTO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNicVerifyStatus() {
        return nicVerifyStatus;
    }

    public void setNicVerifyStatus(String nicVerifyStatus) {
        this.nicVerifyStatus = nicVerifyStatus;
    }

    public String getNicVerifyStatusStr() {
        return nicVerifyStatusStr;
    }

    public void setNicVerifyStatusStr(String nicVerifyStatusStr) {
        this.nicVerifyStatusStr = nicVerifyStatusStr;
    }

    public Integer getTripPerKmRate() {
        return tripPerKmRate;
    }

    public void setTripPerKmRate(Integer tripPerKmRate) {
        this.tripPerKmRate = tripPerKmRate;
    }

    public Integer getTripTotalDistance() {
        return tripTotalDistance;
    }

    public void setTripTotalDistance(Integer tripTotalDistance) {
        this.tripTotalDistance = tripTotalDistance;
    }

    public AppUserHomeInfoDTO getAppUserHomeInfoDTO() {
        return appUserHomeInfoDTO;
    }

    public void setAppUserHomeInfoDTO(AppUserHomeInfoDTO appUserHomeInfoDTO) {
        this.appUserHomeInfoDTO = appUserHomeInfoDTO;
    }

    public AppUserOfficeInfoDTO getAppUserOfficeInfoDTO() {
        return appUserOfficeInfoDTO;
    }

    public void setAppUserOfficeInfoDTO(AppUserOfficeInfoDTO appUserOfficeInfoDTO) {
        this.appUserOfficeInfoDTO = appUserOfficeInfoDTO;
    }

    public AppUserCommuteTimingsDTO getAppUserCommuteTimingsDTO() {
        return appUserCommuteTimingsDTO;
    }

    public void setAppUserCommuteTimingsDTO(AppUserCommuteTimingsDTO appUserCommuteTimingsDTO) {
        this.appUserCommuteTimingsDTO = appUserCommuteTimingsDTO;
    }
}
