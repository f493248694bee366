/*
 * Holds the payment state of one trip, with every value kept as text. Gson stores a numeric status
 * of 1 as "1", so comparing the status with the string "1" still works.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment state of one rider's trip.
 */
public class PaymentDetailsVO {

    /**
     * "1" paid, "2" not paid.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Both amounts are kept as text and are null when absent; comparing them as numbers means
     * parsing them first.
     */
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("tripCost")
    @Expose
    private String tripCost;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getTripCost() {
        return tripCost;
    }

    public void setTripCost(String tripCost) {
        this.tripCost = tripCost;
    }
}
