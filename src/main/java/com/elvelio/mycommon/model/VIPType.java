package com.elvelio.mycommon.model;

/**
 * A VIP plan: its name, price, former price and a line that sells it. Plain data holder.
 */
public class VIPType {

    private String name;
    private String price;
    private String oldPrice;
    private String jingle;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getJingle() {
        return jingle;
    }
}
