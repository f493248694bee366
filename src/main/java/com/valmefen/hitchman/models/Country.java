package com.valmefen.hitchman.models;

/**
 * One spinner entry. Filled by hand in ParseContent, not by Gson; the adapter adds a placeholder
 * with id 0.
 */
public class Country {

    private int id;
    private String name;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
