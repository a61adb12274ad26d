package com.dalrivio.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The face effects a camera session used, handed back with its recording. The effects need the
 * effect pack (a licence, none shipped), so no session has any to tell.
 */
public class FaceuInfo implements Parcelable {

    public FaceuInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) {
            return new FaceuInfo();
        }

        @Override
        public FaceuInfo[] newArray(int size) {
            return new FaceuInfo[size];
        }
    };
}
