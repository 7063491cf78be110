/*
 * Tests MultiHolder, which each constructor sets up for a different job: listing media codecs,
 * setting a bottom-sheet state, writing a JSON parameter block, logging an event once a logger
 * task succeeds, forwarding values to a sink, building a list dialog, capping rollout assignments,
 * hashing text to Base64 and reading longs and variable-length integers. Each block builds a fresh
 * MultiHolder with the arguments for one job, calls the matching method and asserts on the
 * collaborator it touched. Robolectric shadows supply the codec list and the application context.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import dialog.AppDialog;
import dialog.DialogParams;
import java.io.StringWriter;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiHolderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void codecListSheetJsonClearcutAndSinks() throws Exception {
        // Registers one AVC codec with the shadow list, so the ALL_CODECS view below has exactly
        // one entry.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c.avc")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 64, 64))
                        .setColorFormats(new int[] {0x7f420888}).build()).build());
        MultiHolder codecs = new MultiHolder(MediaCodecList.ALL_CODECS, null);
        // a() is expected to give the codec count and x(i) the codec at index i.
        assertEquals(1, codecs.a());
        assertEquals("c.avc", codecs.x(0).getName());

        BottomSheetBehavior<?> sheet = new BottomSheetBehavior<>();
        // perform gets only nulls; the state given to the constructor is what reaches the sheet.
        new MultiHolder(sheet, BottomSheetBehavior.STATE_EXPANDED).perform(null, null);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        StringWriter out = new StringWriter();
        JsonWriter json = new JsonWriter(out);
        json.beginObject();
        // The expected output nests the int as params.firstline.code, then writes each map entry
        // beside it inside params.
        new MultiHolder(7, Collections.singletonMap("k", 1)).writeTo(json);
        json.endObject().close();
        assertEquals("{\"params\":{\"firstline\":{\"code\":7},\"k\":1}}", out.toString());

        ClearcutLogger logger = new ClearcutLogger();
        MultiHolder event = new MultiHolder(new ProtoMessageBuilder(new byte[] {3}), 42);
        // A task holding a logger gives true and logs the held code 42; a failed task gives false
        // and logs nothing more.
        assertEquals(true, event.then(Tasks.forResult(logger)));
        assertEquals(false, event.then(Tasks.forException(new Exception())));
        assertEquals(Arrays.asList(42), logger.codes);

        SuccessSink sink = new SuccessSink();
        // The expected "5:v" joins the held int and the argument with a colon.
        new MultiHolder(sink, 5).i("v");
        assertEquals(Arrays.asList("5:v"), sink.received);
        // With no arguments, y is expected to report the exception through the shared AdServices
        // reporter under that tag.
        new MultiHolder().y(new Exception());
        assertTrue(adservices.AdServices.instance.reporter.reports.contains("BufferingUrlPinger.attributionReportingManager"));
        try {
            // A null ConnectionResult is rejected already in the constructor.
            new MultiHolder((com.google.android.gms.common.ConnectionResult) null, 0);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void dialogShowsTitleAndListAndClosesOnPick() {
        // The AppCompat theme lets the dialog inflate its views; payload holds the DialogParams
        // that buildDialog reads.
        MultiHolder builder = new MultiHolder(new ContextThemeWrapper(ctx, androidx.appcompat.R.style.Theme_AppCompat_Light));
        DialogParams params = (DialogParams) builder.payload;
        List<Integer> picked = new ArrayList<>();
        params.title = "T";
        params.adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, new String[] {"a", "b"});
        params.itemClickListener = (d, which) -> picked.add(which);
        AppDialog dialog = builder.buildDialog();
        dialog.show();
        assertEquals("T", dialog.controller.titleView.getText().toString());
        // Clicking position 1 must both pass 1 to the listener and dismiss the dialog.
        dialog.controller.listView.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(1), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rolloutsHashesLongsAndVarints() {
        MultiHolder rollouts = new MultiHolder(11, false);
        List<Integer> many = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            many.add(i);
        }
        // 130 assignments go in and 128 come back, and trimming to that size does not mark the
        // holder as over the limit.
        rollouts.setRolloutAssignments(many);
        assertEquals(128, rollouts.getRolloutAssignments().size());
        assertFalse(rollouts.isOverLimit());

        MultiHolder hashes = new MultiHolder(new ShingleHasher(), 10);
        // Capitals, punctuation and an empty entry must not change the hash: "One two, three" plus
        // "" hashes like "one two three" given straight to w1.
        assertEquals(Base64.encodeToString(new ShingleHasher().w1("one two three"), 10),
                hashes.computeBase64Hash(new ArrayList<>(Arrays.asList("One two, three", ""))));
        // Eight words are expected to decode to 12 bytes.
        byte[] three = Base64.decode(hashes.computeBase64Hash(new ArrayList<>(Arrays.asList("a b c d e f g h"))), 10);
        assertEquals(12, three.length);
        // Only empty text gives an empty string instead of an encoded hash.
        assertEquals("", hashes.computeBase64Hash(new ArrayList<>(Arrays.asList("", ""))));

        MultiHolder longs = new MultiHolder(8, false);
        try {
            longs.getLongAt(0);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // The message names the index and the current size, which is 0 here.
            assertEquals("Invalid index 0, size is 0", e.getMessage());
        }
        // Setting value to 1 makes index 0 valid, and the long read there is 0.
        longs.value = 1;
        assertEquals(0, longs.getLongAt(0));

        MultiHolder varint = new MultiHolder(0, false);
        // 258 is (0x41 & 0x3F) << 8 | 0x02, and the read also sets value to 2.
        assertEquals(258, varint.readVarint(new ExtractorInput(new byte[] {0x41, 0x02})));
        assertEquals(2, varint.value);
        // A zero first byte gives Long.MIN_VALUE instead of a number.
        assertEquals(Long.MIN_VALUE, varint.readVarint(new ExtractorInput(new byte[] {0})));
    }
}
