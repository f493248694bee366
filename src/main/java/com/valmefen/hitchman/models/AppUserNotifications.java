package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An invitation or join request sent to the user.
 */
public class AppUserNotifications implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("carpoolId")
    @Expose
    private Integer carpoolId;
    @SerializedName("senderAppUserId")
    @Expose
    private Integer senderAppUserId;
    /**
     * Times as "HH:mm:ss".
     */
    @SerializedName("homeMorningPickTimeClockStr")
    @Expose
    private String homeMorningPickTimeClockStr;
    @SerializedName("officeEveningPickTimeClockStr")
    @Expose
    private String officeEveningPickTimeClockStr;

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

    public Integer getSenderAppUserId() {
        return senderAppUserId;
    }

    public void setSenderAppUserId(Integer senderAppUserId) {
        this.senderAppUserId = senderAppUserId;
    }

    public String getHomeMorningPickTimeClockStr() {
        return homeMorningPickTimeClockStr;
    }

    public void setHomeMorningPickTimeClockStr(String homeMorningPickTimeClockStr) {
        this.homeMorningPickTimeClockStr = homeMorningPickTimeClockStr;
    }

    public String getOfficeEveningPickTimeClockStr() {
        return officeEveningPickTimeClockStr;
    }

    public void setOfficeEveningPickTimeClockStr(String officeEveningPickTimeClockStr) {
        this.officeEveningPickTimeClockStr = officeEveningPickTimeClockStr;
    }
}
