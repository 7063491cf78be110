// Stand-in for the Google Mobile Ads cache entry request (internal, not served): the URL asked for.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class CacheEntryRequest implements Parcelable {
    public final String a;

    public CacheEntryRequest(String url) {
        this.a = url;
    }

    public static final Creator<CacheEntryRequest> CREATOR = new Creator<CacheEntryRequest>() {
        @Override
        public CacheEntryRequest createFromParcel(Parcel in) {
            return new CacheEntryRequest(in.readString());
        }

        @Override
        public CacheEntryRequest[] newArray(int size) {
            return new CacheEntryRequest[size];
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
