/*
 * Bundles four values given to the constructor; the three public fields can be reassigned later,
 * and the amount is held as text.
 */
package com.elvelio.mycommon.model;

public class PayJson {
    public String userId;
    public String orderMoney;
    public int id;
    private String equipment;

    public PayJson(String userId,String orderMoney,int id,String equipment) {
        this.userId = userId;
        this.orderMoney = orderMoney;
        this.id = id;
        this.equipment = equipment;
    }
}
