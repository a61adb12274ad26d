/*
 * Pairs one page of MaterialModel results with a UserInfo; both fields start null and the setters
 * replace the held references.
 */
package com.elvelio.mycommon.model;

public class UserMaterialBean {
    private NetPageResponse<MaterialModel> page;
    private UserInfo psdMcer;

    public NetPageResponse<MaterialModel> getPage() {
        return page;
    }

    public UserInfo getPsdMcer() {
        return psdMcer;
    }

    public void setPage(NetPageResponse<MaterialModel> page) {
        this.page = page;
    }

    public void setPsdMcer(UserInfo psdMcer) {
        this.psdMcer = psdMcer;
    }
}
