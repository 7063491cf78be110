/*
 * Runs one deferred job, picked by kind, on whatever thread executes this Runnable, with the four
 * Object slots holding that job's arguments and each branch casting them back to the types it
 * expects. Kinds 0 to 16 each have their own case, and every other value runs the app open ad
 * load. The jobs cover ad loads, a WorkManager progress write, opening a cached ad entry over a
 * binder, binding remote worker services, measurement service calls and a menu item action. Kind
 * 10 can queue a new kind 13 task, so those two form a chain; the fields are final, so a task
 * never changes after it is built.
 */
package app.dispatch;

import appopen.AppOpenAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.ClientFlags;
import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import binder.RemoteProxy;

import cache.CacheConnection;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.IWorkManagerImpl;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import com.google.android.gms.internal.ads.AdSlot;
import com.google.android.gms.internal.ads.AdSlots;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AttributionReportingState;
import com.google.android.gms.internal.ads.CacheEntry;
import com.google.android.gms.internal.ads.CacheEntryRequest;
import com.google.android.gms.internal.ads.CacheEntryStream;
import com.google.android.gms.internal.ads.CacheServiceClient;
import com.google.android.gms.internal.ads.CacheServiceProxy;
import com.google.android.gms.internal.ads.ClickPingListener;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.FullScreenAdLoadCallback;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.LoadedAd;
import com.google.android.gms.internal.ads.OpenedCacheEntry;
import com.google.android.gms.internal.ads.ParcelHelper;
import com.google.android.gms.internal.ads.PendingResult;
import com.google.android.gms.internal.ads.QueuedRequest;
import com.google.android.gms.internal.ads.RemoteDispatchRunnable;
import com.google.android.gms.internal.ads.RewardedAdImpl;
import com.google.android.gms.internal.ads.RewardedInterstitialAdImpl;
import com.google.android.gms.internal.ads.SlotListener;
import com.google.android.gms.internal.ads.TaskTarget;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.WorkDispatchRunnable;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.common.internal.Preconditions;

import measurement.AppInfo;
import measurement.EngineScheduler;
import measurement.EventBuilder;
import measurement.EventRecord;
import measurement.MeasurementComponent;
import measurement.MeasurementEngine;
import measurement.MeasurementHub;
import measurement.IMeasurementService;
import measurement.ReferenceQueryTask;
import measurement.ServiceConnector;

import menu.CascadingPopup;
import menu.OpenMenuEntry;

import popup.HoverCallback;

import remote.RemoteClient;
import remote.RemoteSession;
import remote.SessionCallbacks;
import remote.SessionDeathRecipient;

import reporting.QueueReporter;

import androidx.room.EntityInsertionAdapter;

import worker.ConditionalPropertiesTask;
import worker.WorkProgressUpdater;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred tasks, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run(); the cast of each slot below is only valid for the kind it was
     * built with.
     */
    public final int kind;

    /**
     * Argument slot whose type depends on kind; for the ad loads (0, 2, 3 and default) it is the
     * Context, and for kind 4 it is the work UUID.
     */
    public final Object first;

    /**
     * Argument slot; for the ad loads it is the AdRequest, and for kind 6 it is the Throwable
     * being reported.
     */
    public final Object second;

    /**
     * Argument slot; for the ad loads it is the load callback, and for kinds 12 and 13 it is the
     * ServiceConnector that owns the service binding.
     */
    public final Object third;

    /**
     * Argument slot; for the ad loads it is the ad unit id, and for kinds 13 and 15 it is a String
     * passed on with the event.
     */
    public final Object fourth;

    /**
     * Stores each argument in the field of the same name, so the order of the call decides which
     * slot a value lands in.
     */
    public DispatchTask(Object first, Object fourth, Object second, Object third, int kind) {
        this.kind = kind;
		this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Takes the slots in the order third, first, fourth, second; the trailing boolean only tells
     * this signature apart from the one above. For example, kind 10 builds new
     * DispatchTask(connector, event, appId, receiver, 13, false), which gives third=connector,
     * first=event, fourth=appId and second=receiver, matching the casts in case 13.
     */
    public DispatchTask(Object third, Object first, Object fourth, Object second, int kind, boolean overload) {
        this.kind = kind;
		this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
    }
	
	/**
	 * Fixes kind 6, so run() reports the error through the attribution state held by the tracker
	 * and then tells the listener about the click URL.
	 */
	public DispatchTask(TaskTarget tracker, Throwable error, ClickPingListener listener, String clickUrl) {
		this.kind = 6;
        this.first = tracker;
        this.second = error;
        this.third = listener;
        this.fourth = clickUrl;
    }
	
	/**
	 * Fixes kind 15: the event name goes to first and the source string to fourth, matching how
	 * case 15 builds the event and passes it on.
	 */
	public DispatchTask(EngineScheduler scheduler, String source, String eventName, Bundle bundle) {
        this.kind = 15;
		this.fourth = source;
        this.first = eventName;
        this.second = bundle;
        this.third = scheduler;
    }
	
	/**
	 * Fixes kind 10: the service goes to third, where case 10 reads its hub, and the receiver goes
	 * to first so it still gets an answer when the service is unavailable.
	 */
	public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver receiver, EventRecord event, String appId) {
        this.kind = 10;
		this.first = receiver;
        this.second = event;
        this.fourth = appId;
        this.third = appMeasurementDynamiteService;
    }
	
	@Override
    public final void run() {
		// Each case returns on its own, so no branch falls through into the next.
		switch (this.kind){
			case 0:
				Context context = (Context) this.first;
				String adUnitId = (String) this.fourth;
				AdRequest request = (AdRequest) this.second;
				InterstitialAdLoadCallback callback = (InterstitialAdLoadCallback) this.third;
				// Only IllegalStateException is caught and reported under a tag naming the ad
				// type; any other exception thrown by the load reaches the caller of run().
				try {
					new InterstitialAdImpl(context, adUnitId).loadAd(request.a, callback);
				} catch (IllegalStateException e) {
					CrashReporter.a(context).b("InterstitialAd.load", e);
				}
			    return;
			case 1:
				QueueReporter reporter = (QueueReporter) this.first;
				QueuedRequest entry = (QueuedRequest) this.fourth;
				// Reports the same entry twice, once against each deque, telling the two apart by
				// the labels "to" and "of".
				reporter.report(entry, (ArrayDeque) this.second, "to");
				reporter.report(entry, (ArrayDeque) this.third, "of");
				return;
			case 2:
				Context rewardedContext = (Context) this.first;
				String rewardedAdUnitId = (String) this.fourth;
				AdRequest rewardedRequest = (AdRequest) this.second;
				FullScreenAdLoadCallback rewardedCallback = (FullScreenAdLoadCallback) this.third;
				try {
					new RewardedAdImpl(rewardedContext, rewardedAdUnitId).loadAd(rewardedRequest.a, rewardedCallback);
				} catch (IllegalStateException e) {
					CrashReporter.a(rewardedContext).b("RewardedAd.load", e);
				}
				return;
			case 3:
				Context interstitialContext = (Context) this.first;
				String interstitialAdUnitId = (String) this.fourth;
				AdRequest interstitialRequest = (AdRequest) this.second;
				InterstitialAdLoadCallback interstitialCallback = (InterstitialAdLoadCallback) this.third;
				try {
					new RewardedInterstitialAdImpl(interstitialContext, interstitialAdUnitId).loadAd(interstitialRequest.a, interstitialCallback);
				} catch (IllegalStateException e) {
					CrashReporter.a(interstitialContext).b("RewardedInterstitialAd.load", e);
				}
				return;
			case 4:
		
			SettableFuture progressFuture = (SettableFuture) this.second;
			UUID workId = (UUID) this.first;
			String workIdString = workId.toString();
			Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for " + workId + " (" + ((Data) this.fourth) + ")");
			WorkProgressUpdater updater = (WorkProgressUpdater) this.third;
			WorkDatabase workDatabase = updater.database;
			// Everything from the spec lookup to setTransactionSuccessful() runs in one outer
			// transaction; the insert below opens a nested one inside it.
			workDatabase.beginTransaction();
			try {
				WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workIdString);
				// A spec that is already gone means the worker has finished, so this throws into
				// the catch below, which fails the future with that message.
				if (workSpec == null) {
					throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
				}
				// Progress is stored only while the work is RUNNING; any other state only logs a
				// warning, but the future still completes normally.
				if (workSpec.state == WorkInfo.State.RUNNING) {
					WorkProgress progressRecord = new WorkProgress(workIdString, (Data) this.fourth);
					WorkProgressDao progressDao = workDatabase.workProgressDao();
					workDatabase.assertNotMainThread();
					workDatabase.beginTransaction();
					try {
						progressDao.insert(progressRecord);
						workDatabase.setTransactionSuccessful();
					} finally {
						workDatabase.endTransaction();
					}
				} else {
					Logger.get().warning(WorkProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + workIdString + ") is not in a RUNNING state.");
				}
				// The future completes before setTransactionSuccessful() is called, so a failure inside it
				// reaches the catch and calls setException() on a future that has already completed.
				progressFuture.set(null);
				workDatabase.setTransactionSuccessful();
			} catch (Throwable failure) {
				// When setException() itself throws, the transaction is ended here before
				// rethrowing, because the endTransaction() after the catch would be skipped.
				try {
					Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", failure);
					progressFuture.setException(failure);
				} catch (Throwable secondary) {
					workDatabase.endTransaction();
					throw secondary;
				}
			}
			// After a caught failure the transaction ends without being marked successful, so the
			// outer transaction is not committed.
			workDatabase.endTransaction();
			return;
			case 5:
			TaskTarget tracker = (TaskTarget) this.first;
			CacheServiceClient cacheClient = (CacheServiceClient) this.fourth;
			PendingResult pendingEntry = (PendingResult) this.third;
			try {
				// The boolean from z() picks which of two transaction codes the request is sent
				// with; the reply is read as a CacheEntry and recycled straight away.
				RemoteProxy proxy = (CacheServiceProxy) cacheClient.t();
				boolean secondChannel = cacheClient.z();
				CacheEntryRequest entryRequest = (CacheEntryRequest) this.second;
				Parcel data = proxy.newRequest();
				ParcelHelper.c(data, entryRequest);
				Parcel reply = secondChannel ? proxy.transactForReply(data, 2) : proxy.transactForReply(data, 1);
				CacheEntry cacheEntry = (CacheEntry) ParcelHelper.a(reply, CacheEntry.CREATOR);
				reply.recycle();
				// An entry without contents fails the pending result and disconnects the tracker's
				// connection, the same cleanup the outer catch does.
				if (!cacheEntry.f()) {
					pendingEntry.c(new RuntimeException("No entry contents."));
					CacheConnection.disconnect((CacheConnection) tracker.d);
					return;
				}
				ParcelFileDescriptor.AutoCloseInputStream entryStream = cacheEntry.c();
				CacheEntryStream input = new CacheEntryStream(tracker, entryStream);
				// One byte is read and pushed back, so an empty stream shows up as an IOException
				// here instead of later for the consumer; on either failure the entry stream is closed.
				int read;
				try {
					read = input.read();
					if (read == -1) {
						throw new IOException("Unable to read from cache.");
					}
				} catch (IOException e) {
					entryStream.close();
					throw e;
				}
				input.unread(read);
				boolean firstFlag;
				// Each field of the entry is read under the entry's own lock before all four are
				// handed to the consumer together with the pushed-back stream.
				synchronized (cacheEntry) {
					firstFlag = cacheEntry.b;
				}
				boolean secondFlag;
				synchronized (cacheEntry) {
					secondFlag = cacheEntry.B;
				}
				long entryValue;
				synchronized (cacheEntry) {
					entryValue = cacheEntry.d;
				}
				boolean thirdFlag;
				synchronized (cacheEntry) {
					thirdFlag = cacheEntry.c;
				}
				pendingEntry.b(new OpenedCacheEntry(input, firstFlag, secondFlag, entryValue, thirdFlag));
			} catch (IOException | RemoteException e) {
				AdsLog.e("Unable to obtain a cache service instance.", e);
				pendingEntry.c(e);
				CacheConnection.disconnect((CacheConnection) tracker.d);
			}
			return;
			case 6:
				AdsFlag flagKey = AdsFlags.t9;
				ClientFlags config = ClientFlags.d;
				if (((Boolean) config.c.a(flagKey)).booleanValue()) {
					((AttributionReportingState) ((TaskTarget) this.first).d).i = CrashReporter.f(((AttributionReportingState) ((TaskTarget) this.first).d).a);
					((AttributionReportingState) ((TaskTarget) this.first).d).i.b("AttributionReporting.registerSourceAndPingClickUrl", (Throwable) this.second);
				} else {
					((AttributionReportingState) ((TaskTarget) this.first).d).h = CrashReporter.a(((AttributionReportingState) ((TaskTarget) this.first).d).a);
					((AttributionReportingState) ((TaskTarget) this.first).d).h.b("AttributionReportingSampled.registerSourceAndPingClickUrl", (Throwable) this.second);
				}
				((ClickPingListener) this.third).a((String) this.fourth, null);
				return;
			case 7:
				ValueHolder adHolder = (ValueHolder) this.first;
				Object unusedValue = adHolder.B;
				AdSlots.c((AdSlot) this.fourth, (LoadedAd) this.second, (SlotListener) this.third);
				return;
			case 8:
			RemoteSession session = (RemoteSession) this.fourth;
			try {
				// get() blocks until the bind future completes; a failed or interrupted bind goes
				// to the catch, which logs it and fails the session.
				IInterface service = (IListenableWorkerImpl) ((ListenableFuture) this.first).get();
				IBinder serviceBinder = service.asBinder();
				SessionDeathRecipient recipient = session.deathRecipient;
				// The binder is stored on the session before linking, so the failure path below
				// can read it back and unlink the death recipient.
				session.binder = serviceBinder;
				try {
					serviceBinder.linkToDeath(recipient, 0);
				} catch (RemoteException linkError) {
					session.result.setException(linkError);
					IBinder linkedBinder = session.binder;
					if (linkedBinder != null) {
						try {
							linkedBinder.unlinkToDeath(recipient, 0);
						} catch (NoSuchElementException ignored) {
						}
					}
					session.cleanUp();
				}
				((RemoteClient) this.third).executor.execute(new RemoteDispatchRunnable(this, service, 12, false));
			} catch (ExecutionException | InterruptedException bindError) {
				Logger.get().error(RemoteClient.TAG, "Unable to bind to service", bindError);
				SessionCallbacks.fail(session, bindError);
			}
			return;
			case 9:
			RemoteWorkManagerClient remoteWorkManagerClient = (RemoteWorkManagerClient) this.third;
			RemoteSession workSession = (RemoteSession) this.fourth;
			try {
				IInterface workService = (IWorkManagerImpl) ((ListenableFuture) this.first).get();
				IBinder workBinder = workService.asBinder();
				SessionDeathRecipient workRecipient = workSession.deathRecipient;
				workSession.binder = workBinder;
				try {
					workBinder.linkToDeath(workRecipient, 0);
				} catch (RemoteException linkError) {
					workSession.result.setException(linkError);
					IBinder linkedBinder = workSession.binder;
					if (linkedBinder != null) {
						try {
							linkedBinder.unlinkToDeath(workRecipient, 0);
						} catch (NoSuchElementException ignored) {
						}
					}
					workSession.cleanUp();
				}
				// The same bind-and-link sequence as kind 8, except that a bind failure below also
				// calls cleanUp() on the client.
				remoteWorkManagerClient.getExecutor().execute(new WorkDispatchRunnable(this, workService, 14, false));
			} catch (ExecutionException | InterruptedException bindError) {
				Logger.get().error(RemoteWorkManagerClient.TAG, "Unable to bind to service");
				SessionCallbacks.fail(workSession, new RuntimeException("Unable to bind to service"));
				remoteWorkManagerClient.cleanUp();
			}
			return;
			case 10:
				ServiceConnector connector = ((AppMeasurementDynamiteService) this.third).hub.serviceConnector();
				connector.checkThread();
				connector.checkReady();
				MeasurementHub hub = (MeasurementHub) connector.delivery().hub;
				// A non-zero result means the service check failed; the receiver then gets an
				// empty byte array, so a caller waiting on it is still answered.
				if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(hub.context, 12451000) != 0) {
					connector.logger().warning.log("Not bundling data. Service unavailable or out of date");
					connector.delivery().sendBytes((BundleReceiver) this.first, new byte[0]);
				} else {
					// Hands the bundling work to the connected service as a kind 13 task, using
					// the slot order of the six-argument constructor.
					connector.runWhenConnected(new DispatchTask(connector, (EventRecord) this.second, (String) this.fourth, (BundleReceiver) this.first, 13, false));
				}
				return;
			case 11:
				ServiceConnector componentConnector = ((MeasurementHub) ((MeasurementComponent) this.third).hub).serviceConnector();
				componentConnector.checkThread();
				componentConnector.checkReady();
				// The query result is written later into the AtomicReference in first, which is
				// handed to ReferenceQueryTask along with the two strings and the app info.
				componentConnector.runWhenConnected(new ReferenceQueryTask(componentConnector, (AtomicReference) this.first, (String) this.fourth, (String) this.second, componentConnector.appInfo(false)));
				return;
			case 12:
				// The lock is the AtomicReference itself, so a thread waiting on it can read the
				// result once notify() runs.
				synchronized ((AtomicReference) this.first) {
					try {
						try {
							IMeasurementService triggerService = ((ServiceConnector) this.third).service;
							if (triggerService == null) {
								((ServiceConnector) this.third).logger().error.log("Failed to get trigger URIs; not connected to service");
							} else {
								Preconditions.checkNotNull((AppInfo) this.fourth);
								((AtomicReference) this.first).set(triggerService.getTriggerUris((Bundle) this.second, (AppInfo) this.fourth));
								((ServiceConnector) this.third).onServiceUsed();
							}
						} catch (RemoteException e) {
							((ServiceConnector) this.third).logger().error.logWithArg(e, "Failed to get trigger URIs; remote exception");
						}
					} finally {
						((AtomicReference) this.first).notify();
					}
				}
				return;
			case 13:
				// Stays null when there is no connection or the remote call throws, and null is
				// what the receiver is then sent.
				byte[] bundled = null;
				try {
					try {
						IMeasurementService bundleService = ((ServiceConnector) this.third).service;
						if (bundleService == null) {
							((ServiceConnector) this.third).logger().error.log("Discarding data. Failed to send event to service to bundle");
						} else {
							bundled = bundleService.bundleEvent((EventRecord) this.first, (String) this.fourth);
							((ServiceConnector) this.third).onServiceUsed();
						}
					} catch (RemoteException e) {
						((ServiceConnector) this.third).logger().error.logWithArg(e, "Failed to send event to the service to bundle");
					}
				} catch (Throwable failure) {
					((ServiceConnector) this.third).delivery().sendBytes((BundleReceiver) this.second, bundled);
					throw failure;
				}
				((ServiceConnector) this.third).delivery().sendBytes((BundleReceiver) this.second, bundled);
				return;
			case 14:
				ServiceConnector readConnector = ((AppMeasurementDynamiteService) this.third).hub.serviceConnector();
				readConnector.checkThread();
				readConnector.checkReady();
				AppInfo appInfo = readConnector.appInfo(false);
				// The two strings and the receiver are handed to ConditionalPropertiesTask, which
				// runs once the connector is connected.
				readConnector.runWhenConnected(new ConditionalPropertiesTask(readConnector, (String) this.fourth, (String) this.second, appInfo, (BundleReceiver) this.first, 4));
				return;
			case 15:
				EngineScheduler scheduler = (EngineScheduler) this.third;
				EventBuilder eventBuilder = scheduler.engine.eventBuilder();
				MeasurementEngine engine = scheduler.engine;
				// The getClass() call on the clock throws if the engine returns no clock; the
				// timestamp itself comes from System.currentTimeMillis().
				engine.clock().getClass();
				long now = System.currentTimeMillis();
				Bundle eventParams = (Bundle) this.second;
				// Builds the event from the name in first with origin "auto", then hands it to the
				// engine together with the source string in fourth.
				EventRecord event = eventBuilder.build((String) this.first, eventParams, "auto", now, false);
				Preconditions.checkNotNull(event);
				engine.handleEvent(event, (String) this.fourth);
				return;
			case 16:
				OpenMenuEntry openEntry = (OpenMenuEntry) this.first;
				// suppressClose is raised only for the close(false) call and lowered straight
				// after, so the popup sees the flag set only while the open menu closes.
				if (openEntry != null) {
					HoverCallback hoverCallback = (HoverCallback) this.third;
					((CascadingPopup) hoverCallback.popup).suppressClose = true;
					openEntry.menu.close(false);
					((CascadingPopup) hoverCallback.popup).suppressClose = false;
				}
				MenuItem menuItem = (MenuItem) this.fourth;
				// Only an enabled item that has a submenu has its action performed; any other item
				// just returns after the open menu has been closed.
				if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
					((MenuBuilder) this.second).performItemAction(menuItem, null, 4);
					return;
				}
				return;
			default:
				// Reached by any kind without its own case, and it reads its slots the same way
				// the other ad loads do.
				Context appOpenContext = (Context) this.first;
				String appOpenAdUnitId = (String) this.fourth;
				AdRequest appOpenRequest = (AdRequest) this.second;
				FullScreenAdLoadCallback appOpenCallback = (FullScreenAdLoadCallback) this.third;
				try {
					new AppOpenAdLoader(appOpenContext, appOpenAdUnitId, appOpenRequest.a, appOpenCallback).load();
				} catch (IllegalStateException e) {
					CrashReporter.a(appOpenContext).b("AppOpenAd.load", e);
				}
			    return;
		}

    }
}
