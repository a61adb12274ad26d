/*
 * Plain holder for one entry's display name, package name and icon, where the icon may be set as a
 * Drawable or as an int.
 */
package com.elvelio.mycommon.model;

import android.graphics.drawable.Drawable;

public class AppMarketBean {

    private Drawable dlogo;
    private int logo;
    private String name;
    private String packageName;

    public AppMarketBean() {}

    public Drawable getDlogo() {
        return dlogo;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDlogo(Drawable dlogo) {
        this.dlogo = dlogo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Sets only the int icon; dlogo stays null until setDlogo is called, and the no-arg
     * constructor leaves logo at 0.
     */
    public AppMarketBean(int logo, String name, String packageName) {
        this.logo = logo;
        this.name = name;
        this.packageName = packageName;
    }
}
