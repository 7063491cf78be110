// Stand-in for the private parts of androidx.datastore's SingleProcessDataStore: the file producer
// and the process-wide set of active files with its lock.
package datastore;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SingleProcessStore {
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();

    public final Function0<File> produceFile;

    public SingleProcessStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }
}
