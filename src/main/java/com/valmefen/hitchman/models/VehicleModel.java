package com.valmefen.hitchman.models;

/**
 * One spinner entry: a vehicle model of the company companyId. Filled by hand in ParseContent, not
 * by Gson; the adapter adds a placeholder with id -1.
 */
public class VehicleModel {

    private int id;
    private int companyId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
