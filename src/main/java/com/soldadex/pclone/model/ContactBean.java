package com.soldadex.pclone.model;

/** One contact as ContactUtils writes it to JSON. */
public class ContactBean {
    /**
     * Filled only by JSON parsing; the class has no setters and no explicit constructor.
     */
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
