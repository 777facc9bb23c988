/*
 * Describes one Android release entry: a numeric version code, a display version name, a list of
 * download URL strings, a boolean flag and a text body. It can pass between components as a
 * Parcelable, where writeToParcel and the private Parcel constructor must agree on field order. It
 * reports whether it is usable through isValidFromGson. VersionBean holds it and folds this
 * entry's validity into its own. equals, hashCode and toString all cover the same five fields.
 */
package com.calvenia.centralhub.services.config.beans;

import validation.GsonValidatable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.os.ParcelCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import creators.AndroidBeanCreator;

@Keep
public class AndroidBean implements Parcelable, GsonValidatable {
    private int versionCode;
    private String versionName;
    private List<String> downloadUrls;
    private boolean must;
    private String content;

    public AndroidBean() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public List<String> getDownloadUrls() {
        return downloadUrls;
    }

    public void setDownloadUrls(List<String> downloadUrls) {
        this.downloadUrls = downloadUrls;
    }

    public boolean getMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean isValidFromGson() {
        // Only the code and name are checked. A versionCode of 0 or below fails, and so does a
        // null or empty versionName, while downloadUrls and content may be absent. For example,
        // code 12 with name "1.2" passes.
        return versionCode > 0 && !TextUtils.isEmpty(versionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, string, boolean, list, string, and it must match the reads in
        // the private constructor exactly. A Parcel holds no field names, so reordering either
        // side shifts every later value.
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        ParcelCompat.writeBoolean(dest, this.must);
        dest.writeList(this.downloadUrls);
        dest.writeString(this.content);
    }

    private AndroidBean(Parcel in) {
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.must = ParcelCompat.readBoolean(in);
        // A fresh list is filled here rather than assigned. As a result, a null list written by
        // writeList comes back as an empty list, not null.
        this.downloadUrls = new ArrayList<>();
        ParcelCompat.readList(in, this.downloadUrls, String.class.getClassLoader(),String.class);
        this.content = in.readString();
    }

    public AndroidBean(Parcel in, AndroidBeanCreator creator) {
        this(in);
    }

    public static final Creator<AndroidBean> CREATOR = new AndroidBeanCreator();

    @Override
    public String toString() {
        return "AndroidBean{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", must=" + must +
                ", downloadUrls=" + downloadUrls +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AndroidBean that = (AndroidBean) o;
        return versionCode == that.versionCode && must == that.must && Objects.equals(versionName, that.versionName) && Objects.equals(downloadUrls, that.downloadUrls) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, versionName, must, downloadUrls, content);
    }
}
