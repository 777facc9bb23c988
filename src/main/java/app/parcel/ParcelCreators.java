package app.parcel;

import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.view.View;

import com.github.kr328.clash.core.model.LogMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.zzan;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MapModelParcels;
import com.google.android.gms.location.LocationParcels;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.auth2.TypedDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Parcelable creator shared by several classes; {@link #kind} selects the class.
 * Locals named fieldN hold the safe-parcel field with id N.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default: {
                return new zzan[size];
            }
            case 28: {
                return new GoogleAuthCredential[size];
            }
            case 27: {
                return new GithubAuthCredential[size];
            }
            case 26: {
                return new ActionCodeSettings[size];
            }
            case 25: {
                return new BadgeState.State[size];
            }
            case 24: {
                return new LogMessage[size];
            }
            case 23: {
                return new zak[size];
            }
            case 22: {
                return new zai[size];
            }
            case 21: {
                return new zag[size];
            }
            case 20: {
                return new zaa[size];
            }
            case 19: {
                return new CrashDetailBean[size];
            }
            case 18: {
                return new StrategyBean[size];
            }
            case 17: {
                return new StampStyle[size];
            }
            case 16: {
                return new PatternItem[size];
            }
            case 15: {
                return new MarkerOptions[size];
            }
            case 14: {
                return new LatLng[size];
            }
            case 13: {
                return new LatLngBounds[size];
            }
            case 12: {
                return new CircleOptions[size];
            }
            case 11: {
                return new Cap[size];
            }
            case 10: {
                return new Tile[size];
            }
            case 9: {
                return new StyleSpan[size];
            }
            case 8: {
                return new StrokeStyle[size];
            }
            case 7: {
                return new CameraPosition[size];
            }
            case 6: {
                return new PlugInBean[size];
            }
            case 5: {
                return new UserInfoBean[size];
            }
            case 4: {
                return new GoogleMapOptions[size];
            }
            case 3: {
                return new LocationSettingsRequest[size];
            }
            case 2: {
                return new LocationResult[size];
            }
            case 1: {
                return new LocationRequest[size];
            }
            case 0: 
        }
        return new LocationAvailability[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 1: 
                    }
                    field1 = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzan(field1, field2, field3);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field2 = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleAuthCredential(field1, field2);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GithubAuthCredential(field1);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field5 = false;
                boolean field7 = false;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                String field11 = null;
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 1: 
                    }
                    field1 = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActionCodeSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            case 25: {
                BadgeStateFields state = new BadgeStateFields();
                state.alpha = 255;
                state.number = -2;
                state.maxCharacterCount = -2;
                state.maxNumber = -2;
                state.isVisible = Boolean.TRUE;
                state.badgeResId = parcel.readInt();
                state.backgroundColor = (Integer)parcel.readSerializable();
                state.badgeTextColor = (Integer)parcel.readSerializable();
                state.badgeTextAppearanceResId = (Integer)parcel.readSerializable();
                state.badgeShapeAppearanceResId = (Integer)parcel.readSerializable();
                state.badgeShapeAppearanceOverlayResId = (Integer)parcel.readSerializable();
                state.badgeWithTextShapeAppearanceResId = (Integer)parcel.readSerializable();
                state.badgeWithTextShapeAppearanceOverlayResId = (Integer)parcel.readSerializable();
                state.alpha = parcel.readInt();
                state.text = parcel.readString();
                state.number = parcel.readInt();
                state.maxCharacterCount = parcel.readInt();
                state.maxNumber = parcel.readInt();
                state.contentDescriptionForText = parcel.readString();
                state.contentDescriptionNumberless = parcel.readString();
                state.contentDescriptionQuantityStrings = parcel.readInt();
                state.badgeGravity = (Integer)parcel.readSerializable();
                state.badgeHorizontalPadding = (Integer)parcel.readSerializable();
                state.badgeVerticalPadding = (Integer)parcel.readSerializable();
                state.horizontalOffsetWithoutText = (Integer)parcel.readSerializable();
                state.verticalOffsetWithoutText = (Integer)parcel.readSerializable();
                state.horizontalOffsetWithText = (Integer)parcel.readSerializable();
                state.verticalOffsetWithText = (Integer)parcel.readSerializable();
                state.largeFontVerticalOffsetAdjustment = (Integer)parcel.readSerializable();
                state.additionalHorizontalOffset = (Integer)parcel.readSerializable();
                state.additionalVerticalOffset = (Integer)parcel.readSerializable();
                state.isVisible = (Boolean)parcel.readSerializable();
                state.numberLocale = (Locale)parcel.readSerializable();
                state.autoAdjustToWithinGrandparentBounds = (Boolean)parcel.readSerializable();
                return state.toState();
            }
            case 24: {
                TypedDelegate typedDelegate = new TypedDelegate(parcel);
                return (LogMessage)LogMessage.Companion.serializer().deserialize(typedDelegate);
            }
            case 23: {
                ConnectionResult field2 = null;
                zav field3 = null;
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = (zav)SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                            continue;
                        }
                        case 2: {
                            field2 = (ConnectionResult)SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            continue;
                        }
                        case 1: 
                    }
                    field1 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return SignInParcels.zak(field1, field2, field3);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zat field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field2 = (zat)SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                        continue;
                    }
                    field1 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return SignInParcels.zai(field1, field2);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field2 = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.createStringList(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zag(field1, field2);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent field3 = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            field3 = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            continue;
                        }
                        field2 = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return SignInParcels.zaa(field1, field2, field3);
            }
            case 19: {
                return new CrashDetailBean(parcel);
            }
            case 18: {
                return new StrategyBean(parcel);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                IBinder field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readIBinder(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return MapModelParcels.stampStyle(field2);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field2 = 0;
                Float field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readFloatObject(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PatternItem(field2, field3);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field8 = false;
                boolean field9 = false;
                boolean field10 = false;
                int field17 = 0;
                int field19 = 0;
                float field14 = 1.0f;
                float field12 = 0.5f;
                LatLng field2 = null;
                String field3 = null;
                String field4 = null;
                IBinder field5 = null;
                float field6 = 0.0f;
                float field7 = 0.0f;
                IBinder field18 = null;
                float field11 = 0.0f;
                float field13 = 0.0f;
                float field15 = 0.0f;
                String field20 = null;
                float field21 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 21: {
                            field21 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 20: {
                            field20 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 19: {
                            field19 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 18: {
                            field18 = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 17: {
                            field17 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: 
                    }
                    field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                MarkerOptionsFields markerOptions = new MarkerOptionsFields();
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 1.0f;
                markerOptions.visible = true;
                markerOptions.flat = false;
                markerOptions.rotation = 0.0f;
                markerOptions.infoWindowAnchorU = 0.5f;
                markerOptions.infoWindowAnchorV = 0.0f;
                markerOptions.alpha = 1.0f;
                markerOptions.field17 = 0;
                markerOptions.position = field2;
                markerOptions.title = field3;
                markerOptions.snippet = field4;
                markerOptions.icon = field5 == null ? null : new BitmapDescriptor(IObjectWrapper.Stub.asInterface(field5));
                markerOptions.anchorU = field6;
                markerOptions.anchorV = field7;
                markerOptions.draggable = field8;
                markerOptions.visible = field9;
                markerOptions.flat = field10;
                markerOptions.rotation = field11;
                markerOptions.infoWindowAnchorU = field12;
                markerOptions.infoWindowAnchorV = field13;
                markerOptions.alpha = field14;
                markerOptions.zIndex = field15;
                markerOptions.field19 = field19;
                markerOptions.field17 = field17;
                IObjectWrapper wrappedView = IObjectWrapper.Stub.asInterface(field18);
                markerOptions.view = wrappedView == null ? null : (View)ObjectWrapper.unwrap(wrappedView);
                markerOptions.field20 = field20;
                markerOptions.field21 = field21;
                return markerOptions.toOptions();
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                double field2 = 0.0;
                double field3 = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readDouble(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readDouble(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(field2, field3);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng field2 = null;
                LatLng field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field3 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        continue;
                    }
                    field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LatLngBounds(field2, field3);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng field2 = null;
                ArrayList field10 = null;
                int field5 = 0;
                int field6 = 0;
                float field4 = 0.0f;
                float field7 = 0.0f;
                double field3 = 0.0;
                boolean field9 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readDouble(parcel, header);
                            continue;
                        }
                        case 2: 
                    }
                    field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                CircleOptionsFields circleOptions = new CircleOptionsFields();
                circleOptions.center = field2;
                circleOptions.radius = field3;
                circleOptions.strokeWidth = field4;
                circleOptions.strokeColor = field5;
                circleOptions.fillColor = field6;
                circleOptions.zIndex = field7;
                circleOptions.visible = field8;
                circleOptions.clickable = field9;
                circleOptions.strokePattern = field10;
                return circleOptions.toOptions();
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                IBinder field3 = null;
                int field2 = 0;
                Float field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            field4 = SafeParcelReader.readFloatObject(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readIBinder(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return MapModelParcels.cap(field2, field3, field4);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field3 = 0;
                int field2 = 0;
                byte[] field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            field4 = SafeParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Tile(field2, field3, field4);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                StrokeStyle field2 = null;
                double field3 = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readDouble(parcel, header);
                        continue;
                    }
                    field2 = (StrokeStyle)SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StyleSpan(field2, field3);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field3 = 0;
                int field4 = 0;
                boolean field5 = false;
                float field2 = 0.0f;
                StampStyle field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                        continue;
                                    }
                                    field6 = (StampStyle)SafeParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                                    continue;
                                }
                                field5 = SafeParcelReader.readBoolean(parcel, header);
                                continue;
                            }
                            field4 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.readFloat(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return MapModelParcels.strokeStyle(field2, field3, field4, field5, field6);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float field5 = 0.0f;
                float field4 = 0.0f;
                LatLng field2 = null;
                float field3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                field5 = SafeParcelReader.readFloat(parcel, header);
                                continue;
                            }
                            field4 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        field3 = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    }
                    field2 = (LatLng)SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CameraPosition(field2, field3, field4, field5);
            }
            case 6: {
                return new PlugInBean(parcel);
            }
            case 5: {
                return new UserInfoBean(parcel);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field4 = 0;
                byte field2 = -1;
                byte field3 = -1;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                byte field19 = -1;
                Float field16 = null;
                Float field17 = null;
                LatLngBounds field18 = null;
                Integer field20 = null;
                String field21 = null;
                CameraPosition field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 21: {
                            field21 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 20: {
                            field20 = SafeParcelReader.readIntegerObject(parcel, header);
                            continue;
                        }
                        case 19: {
                            field19 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 18: {
                            field18 = (LatLngBounds)SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            continue;
                        }
                        case 17: {
                            field17 = SafeParcelReader.readFloatObject(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = SafeParcelReader.readFloatObject(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = (CameraPosition)SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 2: 
                    }
                    field2 = SafeParcelReader.readByte(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                GoogleMapOptionsFields googleMapOptions = new GoogleMapOptionsFields();
                googleMapOptions.mapType = -1;
                googleMapOptions.minZoomPreference = null;
                googleMapOptions.maxZoomPreference = null;
                googleMapOptions.latLngBoundsForCameraTarget = null;
                googleMapOptions.backgroundColor = null;
                googleMapOptions.mapId = null;
                googleMapOptions.zOrderOnTop = GoogleMapOptionsFields.toBoolean(field2);
                googleMapOptions.useViewLifecycleInFragment = GoogleMapOptionsFields.toBoolean(field3);
                googleMapOptions.mapType = field4;
                googleMapOptions.camera = field5;
                googleMapOptions.zoomControlsEnabled = GoogleMapOptionsFields.toBoolean(field6);
                googleMapOptions.compassEnabled = GoogleMapOptionsFields.toBoolean(field7);
                googleMapOptions.scrollGesturesEnabled = GoogleMapOptionsFields.toBoolean(field8);
                googleMapOptions.zoomGesturesEnabled = GoogleMapOptionsFields.toBoolean(field9);
                googleMapOptions.tiltGesturesEnabled = GoogleMapOptionsFields.toBoolean(field10);
                googleMapOptions.rotateGesturesEnabled = GoogleMapOptionsFields.toBoolean(field11);
                googleMapOptions.liteMode = GoogleMapOptionsFields.toBoolean(field12);
                googleMapOptions.mapToolbarEnabled = GoogleMapOptionsFields.toBoolean(field14);
                googleMapOptions.ambientEnabled = GoogleMapOptionsFields.toBoolean(field15);
                googleMapOptions.minZoomPreference = field16;
                googleMapOptions.maxZoomPreference = field17;
                googleMapOptions.latLngBoundsForCameraTarget = field18;
                googleMapOptions.scrollGesturesEnabledDuringRotateOrZoom = GoogleMapOptionsFields.toBoolean(field19);
                googleMapOptions.backgroundColor = field20;
                googleMapOptions.mapId = field21;
                return googleMapOptions.toOptions();
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field2 = false;
                boolean field3 = false;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        field2 = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return LocationParcels.locationSettingsRequest(field1, field2, field3);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                List field1 = java.util.Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    field1 = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return LocationParcels.locationResult(field1);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                WorkSource field16 = new WorkSource();
                int field1 = 102;
                long field2 = 3600000L;
                long field3 = 600000L;
                long field8 = 0L;
                long field5 = Long.MAX_VALUE;
                long field10 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0f;
                boolean field9 = false;
                int field12 = 0;
                int field13 = 0;
                boolean field15 = false;
                long field11 = -1L;
                zzd field17 = null;
                String field14 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 17: {
                            field17 = (zzd)SafeParcelReader.createParcelable(parcel, header, zzd.CREATOR);
                            continue;
                        }
                        case 16: {
                            field16 = (WorkSource)SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            continue;
                        }
                        case 15: {
                            field15 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 1: 
                    }
                    field1 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return LocationParcels.locationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9, field11, field12, field13, field14, field15, field16, field17);
            }
            case 0: 
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field4 = 1000;
        int field1 = 1;
        int field2 = 1;
        long field3 = 0L;
        zzac[] field5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 6: {
                    // field 6 is read but not kept
                    SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = (zzac[])SafeParcelReader.createTypedArray(parcel, header, zzac.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 1: 
            }
            field1 = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return LocationParcels.locationAvailability(field4, field1, field2, field3, field5);
    }
}
