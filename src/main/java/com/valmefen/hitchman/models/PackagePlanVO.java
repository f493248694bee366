/*
 * Holds a payment plan as Gson reads it: the plan name, one message for drivers and one for
 * riders, the list of pricing entries, and the rider's user record. The class isn't Parcelable or
 * Serializable, so it can't be put into a Bundle as it stands. Any key missing from the response
 * leaves its field null, and that includes the list.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's payment plan with one pricing entry per rider count.
 */
public class PackagePlanVO {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Two separate texts are kept, so each screen shows the message for its own role.
     */
    @SerializedName("driverMessage")
    @Expose
    private String driverMessage;
    @SerializedName("riderMessage")
    @Expose
    private String riderMessage;
    /**
     * Entries stay in the order the JSON array lists them; nothing here sorts them or looks them
     * up by rider count.
     */
    @SerializedName("packagePricingDTOList")
    @Expose
    private List<PackagePricingDTOList> packagePricingDTOList;
    /**
     * Nested rider record, parsed by Gson in the same pass as the plan.
     */
    @SerializedName("riderAppUserDto")
    @Expose
    private RiderAppUserDto riderAppUserDto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverMessage() {
        return driverMessage;
    }

    public void setDriverMessage(String driverMessage) {
        this.driverMessage = driverMessage;
    }

    public String getRiderMessage() {
        return riderMessage;
    }

    public void setRiderMessage(String riderMessage) {
        this.riderMessage = riderMessage;
    }

    public List<PackagePricingDTOList> getPackagePricingDTOList() {
        return packagePricingDTOList;
    }

    public void setPackagePricingDTOList(List<PackagePricingDTOList> packagePricingDTOList) {
        this.packagePricingDTOList = packagePricingDTOList;
    }

    public RiderAppUserDto getRiderAppUserDto() {
        return riderAppUserDto;
    }

    public void setRiderAppUserDto(RiderAppUserDto riderAppUserDto) {
        this.riderAppUserDto = riderAppUserDto;
    }
}
