/*
 * Runs real shell commands through ProcessReader under Robolectric and checks two outcomes. A
 * command whose program path cannot be launched makes start fail with IOException. For a command
 * that does run, readStream logs each line of a stream under the tag "sh", at a level chosen by
 * the ProcessStream kind passed in.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.util.Log;

import core.AppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessReaderTest {
    @Test
    public void startedProcessStreamsAreLoggedAtTheirLevels() throws Exception {
        AppHelper.app = RuntimeEnvironment.getApplication();
        ProcessReader reader = new ProcessReader(List.of("/bin/sh.exe", "-c", "echo out; echo err 1>&2; exit 3"));
        // The first command names a program path that start cannot launch, so the failure is
        // expected to surface as IOException.
        assertThrows(IOException.class, reader::start);

        reader = new ProcessReader(List.of("/bin/sh", "-c", "echo one; echo two; echo bad 1>&2; exit 3"));
        reader.start();
        // Clearing the log right after start leaves only what the two readStream calls write in
        // the list compared below.
        ShadowLog.clear();
        // The error stream is read before standard output, and that read order fixes the expected
        // list: the ERROR line "bad" comes first, then the VERBOSE lines "one" and "two".
        ProcessReader.readStream(reader, reader.process.getErrorStream(), ProcessStream.ERROR);
        ProcessReader.readStream(reader, reader.process.getInputStream(), ProcessStream.STANDARD);
        assertEquals(3, reader.process.waitFor());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sh")) {
            logged.add(item.type + " " + item.msg);
        }
        // item.type is the numeric android.util.Log priority, so each entry is that number, a
        // space, and the line text.
        assertEquals(List.of(Log.ERROR + " bad", Log.VERBOSE + " one", Log.VERBOSE + " two"), logged);
    }
}
