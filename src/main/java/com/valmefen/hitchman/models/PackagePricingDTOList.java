/*
 * Holds one rate entry with its currency. Gson turns a JSON number into its text for these String
 * fields, so 12.5 is stored as "12.5".
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pricing entry of a PackagePlanVO. Amounts are kept as text; a number from the server reads
 * as its text.
 */
public class PackagePricingDTOList {

    /**
     * Any arithmetic on these amounts needs a parse first, and text that isn't a number, or null,
     * fails at that parse.
     */
    @SerializedName("riderPaymentPerKm")
    @Expose
    private String riderPaymentPerKm;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * The driver's rate is kept next to the rider's rate; this class doesn't compute either one
     * from the other.
     */
    @SerializedName("driverEarningPerKm")
    @Expose
    private String driverEarningPerKm;

    public String getRiderPaymentPerKm() {
        return riderPaymentPerKm;
    }

    public void setRiderPaymentPerKm(String riderPaymentPerKm) {
        this.riderPaymentPerKm = riderPaymentPerKm;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDriverEarningPerKm() {
        return driverEarningPerKm;
    }

    public void setDriverEarningPerKm(String driverEarningPerKm) {
        this.driverEarningPerKm = driverEarningPerKm;
    }
}
