/*
 * One row of a feature comparison: a feature name plus two flags for whether ordinary users and
 * VIP users have it. The constructor sets all three and the setters can change each later.
 */
package com.elvelio.mycommon.model;

public class VIPPrivilegeModel {
    private String productFunction;
    private boolean averageUser;
    /**
     * The field name starts with capitals, so its accessors are isVIPUser and setVIPUser.
     */
    private boolean VIPUser;

    public VIPPrivilegeModel(String productFunction, boolean averageUser, boolean VIPUser) {
        this.productFunction = productFunction;
        this.averageUser = averageUser;
        this.VIPUser = VIPUser;
    }

    public String getProductFunction() {
        return productFunction;
    }

    public boolean isAverageUser() {
        return averageUser;
    }

    public boolean isVIPUser() {
        return VIPUser;
    }

    public void setAverageUser(boolean averageUser) {
        this.averageUser = averageUser;
    }

    public void setProductFunction(String productFunction) {
        this.productFunction = productFunction;
    }

    public void setVIPUser(boolean VIPUser) {
        this.VIPUser = VIPUser;
    }
}
