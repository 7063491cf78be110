// Stand-in for the private state of androidx.sqlite's FrameworkSQLiteOpenHelper: context, database
// name, callback, the no-backup-directory flag and the write-ahead-logging flag.
package H0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class h_2 {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Callback c;
    public final boolean d;
    public boolean C;

    public h_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
    }
}
