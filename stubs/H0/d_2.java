// Stand-in for androidx.sqlite's private DBRefHolder: the wrapper of the open database.
package H0;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class d_2 {
    public FrameworkSQLiteDatabase a;
}
