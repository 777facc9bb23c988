package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvenia.centralhub.services.config.beans.VersionBean;

public final class VersionBeanCreator implements Parcelable.Creator<VersionBean> {

    @Override
    public VersionBean createFromParcel(Parcel source) {
        return new VersionBean(source, this);
    }

    @Override
    public VersionBean[] newArray(int size) {
        return new VersionBean[size];
    }
}
