// Stands in for com.google.android.material.datepicker.Month (package-private in material): a
// calendar month in UTC, parcelled as year and month.
package material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Only year, month and UTC start are kept; material's Month also counts days, compares and steps
 * months.
 */
public final class Month implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);
    public final int year;
    public final int month;
    public final long timeInMillis;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        this.timeInMillis = calendar.getTimeInMillis();
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
