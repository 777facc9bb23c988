package app.parcel;

import android.os.Parcel;

import com.google.android.material.badge.BadgeState;

import java.util.Locale;

/**
 * The BadgeState.State fields as ParcelCreators reads them (under the names it uses). State keeps
 * its fields private, so toState() writes them back in the same order and lets State's own
 * creator read them.
 */
public final class BadgeStateFields {
    public int a;
    public Integer b;
    public Integer c;
    public Integer d;
    public Integer e;
    public Integer f;
    public Integer g;
    public Integer h;
    public int i;
    public String j;
    public int k;
    public int l;
    public int m;
    public Locale n;
    public String o;
    public String p;
    public int q;
    public Integer s;
    public Boolean t;
    public Integer u;
    public Integer v;
    public Integer w;
    public Integer x;
    public Integer y;
    public Integer z;
    public Integer A;
    public Integer B;
    public Integer C;
    public Boolean D;

    public BadgeState.State toState() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInt(a);
            parcel.writeSerializable(b);
            parcel.writeSerializable(c);
            parcel.writeSerializable(d);
            parcel.writeSerializable(e);
            parcel.writeSerializable(f);
            parcel.writeSerializable(g);
            parcel.writeSerializable(h);
            parcel.writeInt(i);
            parcel.writeString(j);
            parcel.writeInt(k);
            parcel.writeInt(l);
            parcel.writeInt(m);
            parcel.writeString(o);
            parcel.writeString(p);
            parcel.writeInt(q);
            parcel.writeSerializable(s);
            parcel.writeSerializable(u);
            parcel.writeSerializable(v);
            parcel.writeSerializable(w);
            parcel.writeSerializable(x);
            parcel.writeSerializable(y);
            parcel.writeSerializable(z);
            parcel.writeSerializable(C);
            parcel.writeSerializable(A);
            parcel.writeSerializable(B);
            parcel.writeSerializable(t);
            parcel.writeSerializable(n);
            parcel.writeSerializable(D);
            parcel.setDataPosition(0);
            return BadgeState.State.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
