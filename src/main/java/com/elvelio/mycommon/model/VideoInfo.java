/*
 * Describes one video by id, path, creation time and duration, and can be passed between Android
 * components as a Parcelable through CREATOR and writeToParcel.
 */
package com.elvelio.mycommon.model;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Des: 视频实体
 ***/
public class VideoInfo implements Parcelable {

    private int nId;
    private String path;
    private long nCreateTime;
    private float duration;

    /**
     * Leaves the id at its default 0; setId is the only way to assign it afterwards.
     */
    public VideoInfo(String path, long nCreateTime, float duration) {
        this.path = path;
        this.nCreateTime = nCreateTime;
        this.duration = duration;
    }

    /**
     * Reads in the order writeToParcel writes, int, string, long, float; changing either order
     * alone would shift values into the wrong fields.
     */
    public VideoInfo(Parcel in) {
        nId = in.readInt();
        path = in.readString();
        nCreateTime = in.readLong();
        duration = in.readFloat();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public long getCreateTime() {
        return nCreateTime;
    }

    public float getDuration() {
        return duration;
    }

    public int getId() {
        return nId;
    }

    public String getPath() {
        return path;
    }

    public void setId(int id) {
        this.nId = id;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nId);
        dest.writeString(path);
        dest.writeLong(nCreateTime);
        dest.writeFloat(duration);
    }
}
