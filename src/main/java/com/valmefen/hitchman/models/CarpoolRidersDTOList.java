package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rider in a carpool (an element of CarpoolVO.carpoolRidersDTOList).
 */
public class CarpoolRidersDTOList {

    /**
     * The id of this rider entry in the carpool (what the exit call sends), not the user id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("riderAppUserId")
    @Expose
    private Integer riderAppUserId;
    @SerializedName("canExitCarpool")
    @Expose
    private Boolean canExitCarpool;
    /**
     * Pickup side shown in the join list: "1" or "2". A number from the server reads as its text.
     */
    @SerializedName("tId")
    @Expose
    private String tId;
    @SerializedName("appUserDTO")
    @Expose
    private AppUserDTO appUserDTO;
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

    public Integer getRiderAppUserId() {
        return riderAppUserId;
    }

    public void setRiderAppUserId(Integer riderAppUserId) {
        this.riderAppUserId = riderAppUserId;
    }

    public Boolean getCanExitCarpool() {
        return canExitCarpool;
    }

    public void setCanExitCarpool(Boolean canExitCarpool) {
        this.canExitCarpool = canExitCarpool;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public AppUserDTO getAppUserDTO() {
        return appUserDTO;
    }

    public void setAppUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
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
