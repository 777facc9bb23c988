package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvenia.centralhub.services.config.beans.AndroidBean;

public final class AndroidBeanCreator implements Parcelable.Creator<AndroidBean> {

    @Override
    public AndroidBean createFromParcel(Parcel source) {
        return new AndroidBean(source, this);
    }

    @Override
    public AndroidBean[] newArray(int size) {
        return new AndroidBean[size];
    }
}
