package com.valmefen.hitchman.models;

/**
 * One spinner entry. Filled by hand in ParseContent, not by Gson; the adapter adds a placeholder
 * with id -1.
 */
public class VehicleCompany {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
