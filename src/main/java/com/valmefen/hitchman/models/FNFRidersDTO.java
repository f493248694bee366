/*
 * Carries one friends-and-family rider as Gson reads it from the backend, together with the
 * rider's own user record. The class is Serializable so that it can be put into a Bundle or Intent
 * as a whole. Boxed Integer fields stay null when the key is missing, so unboxing them to int
 * throws a NullPointerException.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A friends-and-family rider of the driver.
 */
public class FNFRidersDTO implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The relation as text and its id arrive as separate keys; nothing here keeps them consistent
     * with each other.
     */
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("relationshipId")
    @Expose
    private Integer relationshipId;
    /**
     * Stored as free text, not as coordinates; the class does no geocoding.
     */
    @SerializedName("stopoverLocation")
    @Expose
    private String stopoverLocation;
    /**
     * AppUserDTO is not Serializable, so Java serialization of an instance that holds one fails.
     */
    @SerializedName("appUserDTO")
    @Expose
    private AppUserDTO appUserDTO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public Integer getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(Integer relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getStopoverLocation() {
        return stopoverLocation;
    }

    public void setStopoverLocation(String stopoverLocation) {
        this.stopoverLocation = stopoverLocation;
    }

    public AppUserDTO getAppUserDTO() {
        return appUserDTO;
    }

    public void setAppUserDTO(AppUserDTO appUserDTO) {
        this.appUserDTO = appUserDTO;
    }
}
