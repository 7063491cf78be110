/*
 * Acts as the Parcelable.Creator for many unrelated types, choosing the type from the kind fixed
 * at construction. createFromParcel and newArray switch on the same kind numbers, so each number
 * must name the same type in both methods. Any kind outside 0 to 28 falls to the default branch
 * and yields a ParcelableUpdateRequest. Some branches hand the parcel to the type's own creator or
 * parcel constructor, while others read fields directly. In those direct branches the read order
 * must match the writer's order exactly, or every later value is misread.
 */
package app.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ResultReceiverWrapper;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.multiprocess.parcelable.ParcelableConstraints;
import androidx.work.multiprocess.parcelable.ParcelableData;
import androidx.work.multiprocess.parcelable.ParcelableForegroundRequestInfo;
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest;
import androidx.work.multiprocess.parcelable.ParcelableResult;
import androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras;
import androidx.work.multiprocess.parcelable.ParcelableUpdateRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfo;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfos;
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests;
import androidx.work.multiprocess.parcelable.WorkContinuationImplInfo;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;

import kotlin.jvm.internal.Intrinsics;

import material.datepicker.Month;

import resultreceiver.IResultReceiver;
import resultreceiver.ResultReceiverProxy;
import resultreceiver.SupportResultReceiver;

import widget.NestedScrollSavedState;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks which type both methods build; it is final and set once, so one instance always builds
     * the same type.
     */
    public final int kind;

  public ParcelCreator(int kind) {
        this.kind = kind;
    }

  // Maps a stored SubscriptionStatus name to the value passed to Profile.
  private static int subscriptionStatus(String name) {
        // A null name fails here with its own message instead of reaching the equals calls.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("UserConfigured")) {
            return 1;
        }
        if (name.equals("Active")) {
            return 2;
        }
        if (name.equals("Obsolete")) {
            return 3;
        }
        // Any other name ends here, including a differently cased one such as "active". A parcel
        // carrying an unknown status therefore cannot be read back at all.
        throw new IllegalArgumentException("No enum constant com.github.shadowsocks.database.Profile.SubscriptionStatus.".concat(name));
    }

  @Override
    public final Object createFromParcel(Parcel parcel) {
    // Only case 23 may fill this. It is declared outside the switch, and it stays null when that
    // branch finds no parent list.
    ArrayList parentList = null;
    switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads 21 values in a fixed order. Booleans travel as ints, where any nonzero
                // value is true. The nullable Long is preceded by a presence int: 0 gives null,
                // anything else means a long follows. The status string goes through
                // subscriptionStatus, so a null or unknown name aborts the whole read.
                return new Profile(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), subscriptionStatus(parcel.readString()), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
            case 1:
                NestedScrollSavedState savedState = new NestedScrollSavedState(parcel);
                // The int read after construction is the scroll position, so it must sit right
                // after whatever the constructor takes from the parcel.
                savedState.scrollPosition = parcel.readInt();
                return savedState;
            case 2:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 3:
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                // A null from the framework creator yields null rather than an empty compat
                // description.
                if (descriptionObject == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                Uri mediaUri;
                if (extras != null) {
                    // The class loader is set before the lookup so the Uri stored inside the
                    // bundle can be unmarshalled.
                    extras.setClassLoader(MediaDescriptionCompat.class.getClassLoader());
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                if (mediaUri != null) {
                    // Example: extras holding only the MEDIA_URI and NULL_BUNDLE_FLAG keys has
                    // size 2, so it is dropped to null. With a third key present, only those two
                    // keys are removed and the rest are kept.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // A URI found in extras takes priority. Otherwise the framework description's own
                // media URI is used.
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle).setDescription(description).setIconBitmap(iconBitmap).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUri == null ? mediaDescription.getMediaUri() : mediaUri).build();
                mediaDescriptionCompat.getMediaDescription();
                return mediaDescriptionCompat;
            case 4:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 5:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 6:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 7:
                ResultReceiverWrapper wrapper = new ResultReceiverWrapper();
                // Only the framework ResultReceiver is read from the parcel; the wrapper just
                // holds it.
                wrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            case 8:
                // A null class loader makes readParcelable use the default loader, and the
                // framework token it yields is converted by fromToken.
                return MediaSessionCompat.Token.fromToken(parcel.readParcelable(null));
            case 9:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo(0, 0, 0, 0, 0);
                // The five ints must arrive in exactly this order. The zeros passed to the
                // constructor are all overwritten.
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 10:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 11:
                SupportResultReceiver holder = new SupportResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                IResultReceiver receiver = null;
                // A null binder leaves receiver null. A binder from this process that implements
                // IResultReceiver is used directly. Otherwise calls go through a proxy holding the
                // remote binder.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                    if (localInterface == null || !(localInterface instanceof IResultReceiver)) {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiver = proxy;
                        proxy.remote = binder;
                    } else {
                        receiver = (IResultReceiver) localInterface;
                    }
                }
                holder.receiver = receiver;
                return holder;
            case 12:
                // The wire order is start, end, openAt, validator, then an int (the first day of the
                // week). The builder below takes them by name, so the read order is what matters.
                Month start = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month end = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month openAt = (Month) parcel.readParcelable(Month.class.getClassLoader());
                // start and end are dereferenced in the builder call, so a null for either throws
                // NullPointerException. The first-day int is read only after all four parcelables.
                CalendarConstraints.DateValidator validator = (CalendarConstraints.DateValidator) parcel.readParcelable(DateValidatorPointForward.class.getClassLoader());
                // The builder is the public way to the same object; it takes the months as UTC millis.
                CalendarConstraints.Builder constraints = new CalendarConstraints.Builder().setStart(start.timeInMillis).setEnd(end.timeInMillis).setValidator(validator).setFirstDayOfWeek(parcel.readInt());
                // openAt is optional on the wire, and when it is null the builder keeps its own
                // default.
                if (openAt != null) {
                    constraints.setOpenAt(openAt.timeInMillis);
                }
                return constraints.build();
            case 13:
                // The whole validator is carried as one long, handed to the from factory.
                return DateValidatorPointForward.from(parcel.readLong());
            case 14:
                // Java evaluates arguments left to right, so the first int written becomes
                // create's first argument.
                return Month.create(parcel.readInt(), parcel.readInt());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int code = parcel.readInt();
              // The result code comes first, then a presence int: zero means no Intent, and any
              // other value means an Intent follows.
              return new ActivityResult(code, parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A missing IntentSender fails here, while the fill-in Intent may be null.
                Intrinsics.checkNotNull(intentSender);
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // flagsMask is read before the flag values, but setFlags takes the values first.
                // The second int read is therefore passed as the first argument.
                int flagsMask = parcel.readInt();
                return new IntentSenderRequest.Builder((IntentSender) intentSender).setFillInIntent(fillInIntent).setFlags(parcel.readInt(), flagsMask).build();
            case 17:
                return new ParcelableConstraints(parcel);
            case 18:
                return new ParcelableData(parcel);
            case 19:
                return new ParcelableForegroundRequestInfo(parcel);
            case 20:
                return new ParcelableInterruptRequest(parcel);
            case 21:
                WorkerParameters.RuntimeExtras runtimeExtras = new WorkerParameters.RuntimeExtras();
                ClassLoader classLoader = ParcelableRuntimeExtras.class.getClassLoader();
                Network network = null;
                // Each optional field carries a presence int, and only 1 means present. The
                // network, the URI array and the authority list follow in that order.
                if (parcel.readInt() == 1) {
                    network = (Network) parcel.readParcelable(classLoader);
                }
                // These reads must happen even when a field is absent, so the parcel position
                // stays in step for the next presence int.
                Object[] parcelableArray = parcel.readInt() == 1 ? parcel.readParcelableArray(classLoader) : null;
                ArrayList<String> stringList = parcel.readInt() == 1 ? parcel.createStringArrayList() : null;
                ParcelableRuntimeExtras parcelableExtras = new ParcelableRuntimeExtras();
                parcelableExtras.extras = runtimeExtras;
                // The network is read on every API level to keep the parcel position aligned, but
                // it is stored only from API 28 up.
                if (Build.VERSION.SDK_INT >= 28) {
                    runtimeExtras.network = network;
                }
                if (parcelableArray != null) {
                    ArrayList uriList = new ArrayList(parcelableArray.length);
                    for (Object item : parcelableArray) {
                        // Each element is cast to Uri, so an entry of any other type throws
                        // ClassCastException.
                        uriList.add((Uri) item);
                    }
                    runtimeExtras.triggeredContentUris = uriList;
                }
                if (stringList != null) {
                    // Absent lists leave the fields of the new RuntimeExtras untouched rather than
                    // setting them to null.
                    runtimeExtras.triggeredContentAuthorities = stringList;
                }
                return parcelableExtras;
            case 22:
                return new ParcelableResult(parcel);
            case 23:
                // The name is optional: a presence int of 1 means a string follows, and any other
                // value gives a null name.
                String name = parcel.readInt() == 1 ? parcel.readString() : null;
                // The int is an index into ParcelableWorkContinuationImpl.EXISTING_WORK_POLICIES, and a
                // value outside its bounds throws ArrayIndexOutOfBoundsException.
                int mappedValue = ParcelableWorkContinuationImpl.EXISTING_WORK_POLICIES[parcel.readInt()];
                int requestCount = parcel.readInt();
                // requestCount only sets the initial capacity, and a negative count throws
                // IllegalArgumentException from the ArrayList constructor.
                ArrayList requests = new ArrayList(requestCount);
                ClassLoader requestLoader = ParcelableWorkContinuationImpl.class.getClassLoader();
                for (int index = 0; index < requestCount; index++) {
                    // Each element is unwrapped from its ParcelableWorkRequest wrapper, and a null entry
                    // throws NullPointerException.
                    requests.add((WorkRequest) ((ParcelableWorkRequest) parcel.readParcelable(requestLoader)).workRequest);
                }
                // The parent list exists only when this int is 1. Otherwise parentList stays null,
                // which is not the same as an empty list.
                if (parcel.readInt() == 1) {
                    int parentCount = parcel.readInt();
                    parentList = new ArrayList<>(parentCount);
                    for (int index = 0; index < parentCount; index++) {
                        // Each parent is unwrapped to its info, and a null entry throws
                        // NullPointerException.
                        parentList.add(((ParcelableWorkContinuationImpl) parcel.readParcelable(requestLoader)).info);
                    }
                }
                ParcelableWorkContinuationImpl infoHolder = new ParcelableWorkContinuationImpl();
                // The four values read above are packed into one info object that the holder
                // exposes.
                infoHolder.info = new WorkContinuationImplInfo(name, mappedValue, requests, parentList);
                return infoHolder;
            case 24:
                return new ParcelableWorkInfo(parcel);
            case 25:
                return new ParcelableWorkInfos(parcel);
            case 26:
                return new ParcelableWorkQuery(parcel);
            case 27:
                return new ParcelableWorkRequest(parcel);
            case 28:
                return new ParcelableWorkRequests(parcel);
            // Every kind not matched above, including negative numbers and anything over 28, is
            // read as a ParcelableUpdateRequest.
            default:
                return new ParcelableUpdateRequest(parcel);
        }
    }

  @Override
    public final Object[] newArray(int size) {
        // Must list the same kind numbers as createFromParcel, so an array for kind n holds the
        // type that kind builds. Every slot starts null.
        switch (this.kind) {
            case 0:
                return new Profile[size];
            case 1:
                return new NestedScrollSavedState[size];
            case 2:
                return new MediaBrowserCompat.MediaItem[size];
            case 3:
                return new MediaDescriptionCompat[size];
            case 4:
                return new MediaMetadataCompat[size];
            case 5:
                return new RatingCompat[size];
            case 6:
                return new MediaSessionCompat.QueueItem[size];
            case 7:
                return new ResultReceiverWrapper[size];
            case 8:
                return new MediaSessionCompat.Token[size];
            case 9:
                return new ParcelableVolumeInfo[size];
            case 10:
                return new PlaybackStateCompat[size];
            case 11:
                return new SupportResultReceiver[size];
            case 12:
                return new CalendarConstraints[size];
            case 13:
                return new DateValidatorPointForward[size];
            case 14:
                return new Month[size];
            case 15:
                return new ActivityResult[size];
            case 16:
                return new IntentSenderRequest[size];
            case 17:
                return new ParcelableConstraints[size];
            case 18:
                return new ParcelableData[size];
            case 19:
                return new ParcelableForegroundRequestInfo[size];
            case 20:
                return new ParcelableInterruptRequest[size];
            case 21:
                return new ParcelableRuntimeExtras[size];
            case 22:
                return new ParcelableResult[size];
            case 23:
                return new ParcelableWorkContinuationImpl[size];
            case 24:
                return new ParcelableWorkInfo[size];
            case 25:
                return new ParcelableWorkInfos[size];
            case 26:
                return new ParcelableWorkQuery[size];
            case 27:
                return new ParcelableWorkRequest[size];
            case 28:
                return new ParcelableWorkRequests[size];
            // Mirrors the default branch of createFromParcel, so unmatched kinds get
            // ParcelableUpdateRequest arrays.
            default:
                return new ParcelableUpdateRequest[size];
        }
    }
}
