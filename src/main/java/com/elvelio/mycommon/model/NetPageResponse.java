package com.elvelio.mycommon.model;

import java.util.List;

/**
 * One page of a paged list from the backend.
 */
public class NetPageResponse<T> {
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }
}
