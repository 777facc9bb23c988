/*
 * Holds the AndroidBean release entry and passes it through a Parcel as a nested Parcelable. It
 * counts as valid only when that entry exists and is itself valid.
 */
package com.calvenia.centralhub.services.config.beans;

import validation.GsonValidatable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.core.os.ParcelCompat;

import creators.VersionBeanCreator;

@Keep
public class VersionBean implements Parcelable, GsonValidatable {

    private AndroidBean android;

    public VersionBean() {
    }

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }


    @Override
    public boolean isValidFromGson() {
        return android != null && android.isValidFromGson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, so the read side can rebuild
        // an AndroidBean. A null entry is written as null and read back as null.
        dest.writeParcelable(this.android, flags);
    }

    private VersionBean(Parcel in) {
        this.android = ParcelCompat.readParcelable(in, AndroidBean.class.getClassLoader(), AndroidBean.class);
    }

    public VersionBean(Parcel in, VersionBeanCreator creator) {
        this(in);
    }

    public static final Creator<VersionBean> CREATOR = new VersionBeanCreator();

    @Override
    public String toString() {
        return "VersionBean{" +
                "android=" + android +
                '}';
    }
}
