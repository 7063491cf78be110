// Stand-in for the non-public parts of Room's SharedSQLiteStatement (androidx.room): its query
// (createQuery is protected) and its database (a private field).
package C0;

import androidx.room.RoomDatabase;

public abstract class A_2 {
    public final RoomDatabase a;

    protected A_2(RoomDatabase database) {
        this.a = database;
    }

    /** The SQL of the shared statement. */
    public abstract String k();
}
