package com.dalrivio.publik.model.bean;

import java.io.Serializable;

/**
 * A template category of the backend (catlist): its id and name.
 */
public class TypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
