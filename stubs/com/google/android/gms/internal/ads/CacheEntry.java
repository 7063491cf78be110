// Stand-in for the Google Mobile Ads cache entry (internal, not served): the contents as a file
// descriptor (or none) and the entry's flags and value.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class CacheEntry implements Parcelable {
    public ParcelFileDescriptor a;
    public boolean b;
    public boolean B;
    public long d;
    public boolean c;

    public CacheEntry(ParcelFileDescriptor contents, boolean b, boolean B, long d, boolean c) {
        this.a = contents;
        this.b = b;
        this.B = B;
        this.d = d;
        this.c = c;
    }

    /** True when the entry has contents. */
    public synchronized boolean f() {
        return a != null;
    }

    /** The contents as a stream; it closes the descriptor when closed. */
    public synchronized ParcelFileDescriptor.AutoCloseInputStream c() {
        if (a == null) {
            return null;
        }
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(a);
        a = null;
        return stream;
    }

    public static final Creator<CacheEntry> CREATOR = new Creator<CacheEntry>() {
        @Override
        public CacheEntry createFromParcel(Parcel in) {
            ParcelFileDescriptor contents = in.readInt() != 0 ? in.readFileDescriptor() : null;
            return new CacheEntry(contents, in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readInt() != 0);
        }

        @Override
        public CacheEntry[] newArray(int size) {
            return new CacheEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return a != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a != null ? 1 : 0);
        if (a != null) {
            dest.writeFileDescriptor(a.getFileDescriptor());
        }
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(B ? 1 : 0);
        dest.writeLong(d);
        dest.writeInt(c ? 1 : 0);
    }
}
