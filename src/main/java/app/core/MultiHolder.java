/*
 * Holds one int and one Object whose meaning changes with the method called. Each method casts
 * payload to its own type (a codec info array, BottomSheetBehavior, Map, proto builder,
 * DialogParams, list, ShingleHasher, long array or byte buffer) and reads value as a count, cap,
 * state, code or theme. The constructor used must match the methods called later, or a cast throws
 * ClassCastException. Both fields are public and mutable: a() and x() fill payload lazily and
 * readVarint advances value. Only the rollout getter and setter take a lock.
 */
package app.core;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import adservices.AdServices;

import adutil.JsonHelper;
import adutil.JsonWritable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dialog.AppDialog;
import dialog.ChoiceAdapter;
import dialog.DialogController;
import dialog.DialogParams;
import dialog.ItemClickListener;

import eventlog.LogEventBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ClearcutLogger;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.HashManagerUtil;
import com.google.android.gms.internal.ads.MediaCodecListCompat;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.ProtoMessage;
import com.google.android.gms.internal.ads.ProtoMessageBuilder;
import com.google.android.gms.internal.ads.ShingleComparator;
import com.google.android.gms.internal.ads.ShingleEntry;
import com.google.android.gms.internal.ads.ShingleHasher;
import com.google.android.gms.internal.ads.SuccessSink;
import com.google.android.gms.internal.ads.Tokenizer;

import strings.Messages;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class MultiHolder implements MediaCodecListCompat, Continuation, FutureCallback, AccessibilityViewCommand, JsonWritable {
    /**
     * Read by each method in its own way: MediaCodecList kind, sheet state, JSON code, event code,
     * theme id, list cap, array size or running byte count.
     */
    public int value;
    /**
     * Each method casts this to the type it expects, so a method called on a payload of another
     * type throws ClassCastException.
     */
    public Object payload;

    public MultiHolder(int value, Object payload) {
        this.value = value;
        this.payload = payload;
    }

    @Override
    public int a() {
        // The codec list is built once and cached in payload, with value passed as the
        // MediaCodecList kind; later a() and x() calls reuse the same array.
        if (this.payload == null) {
            this.payload = new MediaCodecList(this.value).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.payload).length;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // mimeType is not read; only the capabilities object decides the answer.
        return codecCapabilities.isFeatureSupported(feature);
    }

    /**
     * payload must be a BottomSheetBehavior and value one of its state codes; returning true
     * reports the action as handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.payload).setState(this.value);
        return true;
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        // Writes a name first, so the writer must already be inside an open object; output is
        // "params": {"firstline": {"code": value}, ...}, where the rest of params is whatever
        // JsonHelper.writeMap emits from the payload map.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(this.value);
        jsonWriter.endObject();
        JsonHelper.writeMap(jsonWriter, (Map) this.payload);
        jsonWriter.endObject();
    }

    @Override
    public boolean f(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Unlike c, this asks whether the feature is required rather than supported.
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public Object then(Task task) {
        boolean logged;
        // Success is checked first because Task.getResult throws on a failed task; a failure
        // yields FALSE and its exception is not examined.
        if (task.isSuccessful()) {
            ClearcutLogger logger = (ClearcutLogger) task.getResult();
            // The payload builder goes through c() and then d() to produce the bytes handed to the
            // event.
            byte[] payloadBytes = ((ProtoMessage) ((ProtoMessageBuilder) this.payload).c()).d();
            LogEventBuilder event = new LogEventBuilder(logger, payloadBytes);
            // value becomes the event code and must be set before log() is called.
            event.eventCode = this.value;
            event.log();
            logged = true;
        } else {
            logged = false;
        }
        return Boolean.valueOf(logged);
    }

    public AppDialog buildDialog() {
        // payload must be DialogParams whose context is a ContextThemeWrapper, as the Context
        // constructor builds; otherwise the cast below throws.
        DialogParams params = (DialogParams) this.payload;
        Context context = params.context;
        int themeResId = this.value;
        AppDialog dialog = new AppDialog((ContextThemeWrapper) context, themeResId);
        View customTitleView = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes precedence, and the title and icon are then ignored entirely.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // The views are updated only if they already exist; otherwise the controller
                // fields alone carry the values.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        // The list view is inflated only when params supplies an adapter.
        if (params.adapter != null) {
            ListView listView = (ListView) params.inflater.inflate(controller.listLayout, null);
            int itemLayout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new ChoiceAdapter(params.context, itemLayout, android.R.id.text1, null);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            if (params.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, controller));
            }
            if (params.singleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // These four settings are the same for each dialog whatever params holds; only the key
        // listener comes from params.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * result must be a String or null, or the cast throws; it is forwarded with value to the
     * payload's b.
     */
    @Override
    public void i(Object result) {
        ((SuccessSink) this.payload).b((String) result, this.value);
    }

    public synchronized List getRolloutAssignments() {
        // Copies under the lock, so the returned list is a snapshot that later
        // setRolloutAssignments calls do not change, and callers cannot modify it.
        return Collections.unmodifiableList(new ArrayList((ArrayList) this.payload));
    }

    public boolean isOverLimit() {
        // True when payload holds more items than value; for example, value 128 with 129 items
        // gives true.
        return this.value < ((List) this.payload).size();
    }

    /**
     * Replaces the whole list under the lock and keeps at most value entries.
     */
    public synchronized boolean setRolloutAssignments(List list) {
        ((ArrayList) this.payload).clear();
        // Example: with the cap of 128 from the kind-11 constructor, 128 items are all kept, while
        // 130 items log a warning and keep the first 128. The result is addAll's return, which is
        // false for an empty list.
        if (list.size() <= this.value) {
            return ((ArrayList) this.payload).addAll(list);
        }
        Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.value, null);
        return ((ArrayList) this.payload).addAll(list.subList(0, this.value));
    }

    public String computeBase64Hash(ArrayList texts) {
        // Each text is lowercased with Locale.US and the texts are joined with newlines, then
        // split back, so a text that contains newlines yields several lines.
        StringBuilder sb = new StringBuilder();
        int size = texts.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) texts.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] lines = sb.toString().split("\n");
        String encoded = "";
        // split drops trailing empty strings, so when each text is empty (["", ""] gives "\n\n")
        // there are no lines and "" is returned.
        if (lines.length != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
            ShingleComparator comparator = new ShingleComparator(5);
            int capacity = this.value;
            // The queue is sized by value and ordered by ShingleComparator(5); the same value goes
            // to each HashManagerUtil.M call as maxSize.
            PriorityQueue priorityQueue = new PriorityQueue(capacity, comparator);
            for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                String[] words = Tokenizer.F(lines[lineIndex], false);
                if (words.length != 0) {
                    int length = words.length;
                    int maxSize = this.value;
                    // A line with fewer than six words is hashed as one shingle made of all its
                    // words.
                    if (length < 6) {
                        HashManagerUtil.M(maxSize, HashManagerUtil.P(length, words), HashManagerUtil.y(words, 0, length), length, priorityQueue);
                    } else {
                        long hash = HashManagerUtil.P(6, words);
                        HashManagerUtil.M(maxSize, hash, HashManagerUtil.y(words, 0, 6), 6, priorityQueue);
                        // rolling hash: drop the word leaving the 6-word window, add the one entering it
                        for (int start = 1; start < words.length - 5; start++) {
                            // Windows start at 0 through length-6. For 8 words, the window at 0 is
                            // hashed above and this loop handles starts 1 and 2, giving three
                            // shingles.
                            int dropped = Tokenizer.c(words[start - 1]);
                            int added = Tokenizer.c(words[start + 5]);
                            String shingle = HashManagerUtil.y(words, start, 6);
                            long power = HashManagerUtil.c(5, 16785407L);
                            // Adding 1073807359 before subtracting keeps the result non-negative,
                            // since hash is already below that modulus. Each word code is shifted
                            // by 2147483647L and reduced first, and power, from
                            // HashManagerUtil.c(5, 16785407L), scales the dropped word's term.
                            hash = ((((((hash + 1073807359) - ((((dropped + 2147483647L) % 1073807359) * power) % 1073807359)) % 1073807359) * 16785407) % 1073807359) + ((added + 2147483647L) % 1073807359)) % 1073807359;
                            HashManagerUtil.M(maxSize, hash, shingle, words.length, priorityQueue);
                        }
                    }
                }
            }
            // PriorityQueue's iterator does not follow priority order, so hashes are written in
            // heap order; a write failure stops the loop and keeps what was already written.
            Iterator it = priorityQueue.iterator();
            while (it.hasNext()) {
                try {
                    // payload must be a ShingleHasher; each entry's b goes through its w1, and the
                    // returned bytes are written.
                    base64OutputStream.write(((ShingleHasher) this.payload).w1(((ShingleEntry) it.next()).b));
                } catch (IOException e) {
                    AdsLog.e("Error while writing hash to byteStream", e);
                    break;
                }
            }
            try {
                // The Base64 stream must be closed before the buffer is read so that its final
                // bytes are flushed; if closing fails, the buffer is still read.
                base64OutputStream.close();
            } catch (IOException e) {
                AdsLog.e("HashManager: Unable to convert to Base64.", e);
            }
            try {
                byteArrayOutputStream.close();
                encoded = byteArrayOutputStream.toString();
            } catch (IOException e) {
                AdsLog.e("HashManager: Unable to convert to Base64.", e);
            }
        }
        return encoded;
    }

    public long getLongAt(int index) {
        // The bound is value, not the array length. With the kind-8 constructor value is 0, so
        // every index throws until value is raised.
        if (index < 0 || index >= this.value) {
            throw new IndexOutOfBoundsException(Messages.indexMessage(index, this.value, "Invalid index ", ", size is "));
        }
        return ((long[]) this.payload)[index];
    }

    public long readVarint(ExtractorInput input) {
        // payload must be a ParsableByteArray, such as the 8-byte one built by the default case of
        // the (int, boolean) constructor.
        ParsableByteArray scratch = (ParsableByteArray) this.payload;
        byte[] buffer = scratch.a;
        input.I(buffer, 0, 1, false);
        int first = scratch.a[0] & 255;
        // A zero leading byte has no set marker bit, so Long.MIN_VALUE is returned and value is
        // not advanced.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        // the position of the leading set bit gives the number of extra bytes
        int extraBytes = 0;
        int mask = 128;
        for (; (first & mask) == 0; mask >>= 1) {
            extraBytes++;
        }
        // Example: leading byte 0x41 stops at mask 0x40 with one extra byte, and clearing the
        // marker leaves 1; an extra byte 0x02 then gives 2 + (1 << 8) = 258. A leading 0x85 has no
        // extra bytes and gives 5.
        int result = first & (~mask);
        input.I(scratch.a, 1, extraBytes, false);
        for (int i = 1; i <= extraBytes; i++) {
            result = (scratch.a[i] & 255) + (result << 8);
        }
        // value counts the bytes consumed so far: 2 in the 0x41 example.
        this.value += extraBytes + 1;
        return result;
    }

    @Override
    public MediaCodecInfo x(int index) {
        // Shares the lazy cache with a(); an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if (this.payload == null) {
            this.payload = new MediaCodecList(this.value).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.payload)[index];
    }

    @Override
    public void y(Throwable error) {
        // value and payload are not used; the error is reported under a fixed tag.
        AdServices.instance.reporter.report("BufferingUrlPinger.attributionReportingManager", error);
    }

    /**
     * flag is not read. Kind 8 gives 32 long slots with none in use. Kind 11 gives an empty list
     * capped at 128. Any other kind gives a ParsableByteArray(8) buffer.
     */
    public MultiHolder(int kind, boolean flag) {
        switch (kind) {
            case 8:
                this.payload = new long[32];
                break;
            case 11:
                this.payload = new ArrayList();
                this.value = 128;
                break;
            default:
                this.payload = new ParsableByteArray(8);
                break;
        }
    }

    public MultiHolder(Context context) {
        // value keeps the first resolved theme, which buildDialog passes to AppDialog, while the
        // context wrapper is themed with resolveTheme applied again to that id.
        int themeResId = AppDialog.resolveTheme(context, 0);
        this.payload = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, themeResId)));
        this.value = themeResId;
    }

    public MultiHolder(ConnectionResult connectionResult, int code) {
        // A null connectionResult throws before any field is set.
        Preconditions.checkNotNull(connectionResult);
        this.payload = connectionResult;
        this.value = code;
    }

    public MultiHolder(Object payload, int value) {
        // Same as the (int, Object) constructor, with the arguments in the other order.
        this.payload = payload;
        this.value = value;
    }

    /**
     * Leaves value 0 and payload null, so a() and x() build a MediaCodecList of kind 0 on first
     * use.
     */
    public MultiHolder() {}
}
