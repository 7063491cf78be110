// Stand-in for the non-public parts of Room's SharedSQLiteStatement (androidx.room): its query
// (createQuery is protected) and its database (a private field).
package room;

import androidx.room.RoomDatabase;

public abstract class SharedStatement {
    public final RoomDatabase database;

    protected SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the shared statement. */
    public abstract String createQuery();
}
