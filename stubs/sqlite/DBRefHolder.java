// Stand-in for androidx.sqlite's private DBRefHolder: the wrapper of the open database.
package sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DBRefHolder {
    public FrameworkSQLiteDatabase db;
}
