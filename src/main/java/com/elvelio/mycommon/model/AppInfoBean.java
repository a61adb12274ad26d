/*
 * Holds an app name and a string flag; isUseable is true only when the flag equals "1", so null or
 * any other text gives false.
 */
package com.elvelio.mycommon.model;

public class AppInfoBean {
    private String name;
    private String useable;

    public String getName() {
        return name;
    }

    /** 1是有效 */
    public boolean isUseable() {
        if("1".equals(useable)){
            return true;
        }else{
            return false;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }
}
