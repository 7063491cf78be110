package app.service;

import android.util.Log;

import core.AppHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * A guarded native process: its command line and, once started, the process. Its streams are read
 * line by line and logged under the executable's name (BootstrapTask kind 9 for the error stream,
 * ActionTask kind 5 for the output).
 */
public final class ProcessReader {
    public final List<String> cmd;
    public Process process;

    public ProcessReader(List<String> cmd) {
        this.cmd = cmd;
    }

    /** Starts the command in the app's no-backup directory. */
    public void start() throws IOException {
        // Relative paths in the arguments resolve against the no-backup files directory.
        process = new ProcessBuilder(cmd).directory(AppHelper.getApp().getNoBackupFilesDir()).start();
    }

    /** The executable's file name without its extension, used as the log tag. */
    public String getName() {
        // cmd must not be empty; its first element is the executable. Example: "lib/libfoo.so"
        // gives "libfoo", and "a.b.so" gives "a.b", since only the last dot counts.
        String name = new File(cmd.get(0)).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Logs each line of the stream until it ends; a read failure ends it quietly. */
    public static void readStream(ProcessReader reader, InputStream stream, ProcessStream kind) {
        String tag = reader.getName();
        // The reader and the stream are closed when reading ends, whether by end of stream or by
        // failure.
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = lines.readLine()) != null) {
                // Error-stream lines log at error level; everything else logs at verbose.
                if (kind == ProcessStream.ERROR) {
                    Log.e(tag, line);
                } else {
                    Log.v(tag, line);
                }
            }
        } catch (IOException ignored) {
            // The process went away; nothing more to log.
        }
    }
}
