/*
 * Carries one user's profile as plain mutable state. Ids and type are primitive ints, contact and
 * login details are Strings, and home, office, vehicle-list and commute-timing data are nested
 * objects. The accessors only read or replace fields, with no validation. An int that was never
 * set therefore reads as 0, and a reference that was never set reads as null. Implementing
 * Serializable lets Java serialization write the whole object graph, nested objects included.
 */
package com.valmefen.hitchman.models;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes homeDetail, officeDetail, vehicles and timingsDetails when they
 * are non-null. Their classes and the list's class must be Serializable as well, or writing throws
 * NotSerializableException.
 */
public class User implements Serializable {

    /**
     * A primitive int defaults to 0, so an id of 0 cannot be told apart from one that was never
     * assigned.
     */
    private int id;
    private int type;
    private int homeDetailId;
    private int officeDetailId;
    private int carDetailId;
    private String email;
    private String phoneNumber;
    private String picture;
    private String sessionId;
    private String loginBy;
    private String socialId;
    /**
     * Kept as a String rather than a boolean; the stored text is returned unchanged, and callers
     * decide how to compare it.
     */
    private String msisdnOtpValidated;
    private String fullName;
    private HomeDetail homeDetail;
    private OfficeDetail officeDetail;
    /**
     * Stays null until setVehicles is called, so callers must check for null before iterating.
     */
    private List<CarDetail> vehicles;

    /**
     * A String, unlike the int ids above, so its value is kept exactly as it was set.
     */
    private String carpoolId;

    private AppUserCommuteTimingsDTO timingsDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHomeDetailId() {
        return homeDetailId;
    }

    public void setHomeDetailId(int homeDetailId) {
        this.homeDetailId = homeDetailId;
    }

    public int getOfficeDetailId() {
        return officeDetailId;
    }

    public void setOfficeDetailId(int officeDetailId) {
        this.officeDetailId = officeDetailId;
    }

    public int getCarDetailId() {
        return carDetailId;
    }

    public void setCarDetailId(int carDetailId) {
        this.carDetailId = carDetailId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getLoginBy() {
        return loginBy;
    }

    public void setLoginBy(String loginBy) {
        this.loginBy = loginBy;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getMsisdnOtpValidated() {
        return msisdnOtpValidated;
    }

    public void setMsisdnOtpValidated(String msisdnOtpValidated) {
        this.msisdnOtpValidated = msisdnOtpValidated;
    }

    public HomeDetail getHomeDetail() {
        return homeDetail;
    }

    public void setHomeDetail(HomeDetail homeDetail) {
        this.homeDetail = homeDetail;
    }

    public OfficeDetail getOfficeDetail() {
        return officeDetail;
    }

    public void setOfficeDetail(OfficeDetail officeDetail) {
        this.officeDetail = officeDetail;
    }

    public List<CarDetail> getVehicles() {
        return vehicles;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are visible
     * through getVehicles.
     */
    public void setVehicles(List<CarDetail> vehicles) {
        this.vehicles = vehicles;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(String carpoolId) {
        this.carpoolId = carpoolId;
    }

    public AppUserCommuteTimingsDTO getTimingsDetails() {
        return timingsDetails;
    }

    /**
     * Replaces the timings object as a whole; passing null clears it, and the next
     * getTimingsDetails call returns null.
     */
    public void setTimingsDetails(AppUserCommuteTimingsDTO timingsDetails) {
        this.timingsDetails = timingsDetails;
    }
}
