// Stand-in for the private parts of androidx.datastore's SingleProcessDataStore: the file producer
// (a), and the process-wide set of active files (j) with its lock (k_2).
package b0;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class G_2 {
    public static final Set<String> j = new LinkedHashSet<>();
    public static final Object k_2 = new Object();

    public final Function0<File> a;

    public G_2(Function0<File> produceFile) {
        this.a = produceFile;
    }
}
