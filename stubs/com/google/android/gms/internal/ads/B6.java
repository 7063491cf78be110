// Stand-in for the Google Mobile Ads cache entry request (renamed internal, not served): the URL asked for.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class B6 implements Parcelable {
    public final String a;

    public B6(String url) {
        this.a = url;
    }

    public static final Creator<B6> CREATOR = new Creator<B6>() {
        @Override
        public B6 createFromParcel(Parcel in) {
            return new B6(in.readString());
        }

        @Override
        public B6[] newArray(int size) {
            return new B6[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
