package com.elvelio.mycommon.model;

/**
 * One tag of the backend's tag list; check is whether the user has chosen it.
 */
public class TagListModel {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
