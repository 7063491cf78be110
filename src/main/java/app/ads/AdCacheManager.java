/*
 * Holds one ad slot's cached ad and its load state, and keeps per-day click and show counters as
 * JSON in a key-value store, with one record per AdType plus a shared ALL record. load either
 * answers from the cache, waits on a load already running, refuses, or calls the subclass's
 * startLoad. The ad SDK callbacks then reach onError or onAdLoaded, which clear loading and report
 * the result through the stored callback. recordImpression and recordClick bump both the slot's
 * counters and the ALL counters, and shouldRefresh compares them with remote limits so that
 * loading stops once a daily cap is reached.
 */
package app.ads;

import app.adrevenue.VpnStateManager;
import app.config.RemoteConfig;
import app.kv.KeyValueStore;
import app.model.AdData;
import app.model.AdSwitch;
import app.model.AdType;
import app.state.AdState;
import app.storage.Storage;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;

public abstract class AdCacheManager {
    /**
     * The loaded ad that has not been shown yet; recordImpression moves it into shownAd and clears
     * it.
     */
    public Object ad;
    public Object shownAd;
    /**
     * Wall-clock milliseconds of the last successful load; reset to 0 after an impression.
     */
    public long loadedAt;
    /**
     * Copied from nonPersonalized when a load completes, so that while the VPN is connected load
     * only reuses a cached ad that was itself requested under that condition.
     */
    public boolean loadedNonPersonalized;
    public boolean nonPersonalized;
    public boolean loading;
    /**
     * Receives true when an ad is ready and false when none will come; only a non-null listener
     * passed to load replaces it.
     */
    public Function1<? super Boolean, Unit> callback;
    public final AdType type;

    public AdCacheManager(AdType type) {
        this.type = type;
        this.callback = BooleanIgnoreLambda.INSTANCE;
    }

    public final void recordClick() {
        AdType currentType = this.type;
        AdData cache = readCache(currentType);
        // Each counter is read, incremented and written back as a separate step, so a write
        // replaces the whole stored record.
        cache.setClicks(cache.getClicks() + 1);
        writeCache(currentType, cache);
        // The same click is also counted in the ALL record, which holds the limits shared across
        // every slot.
        AdType allType = AdType.ALL;
        AdData allCache = readCache(allType);
        allCache.setClicks(allCache.getClicks() + 1);
        writeCache(allType, allCache);
    }

    public final void recordImpression() {
        AdType currentType = this.type;
        AdData cache = readCache(currentType);
        cache.setShows(cache.getShows() + 1);
        writeCache(currentType, cache);
        AdType allType = AdType.ALL;
        AdData allCache = readCache(allType);
        allCache.setShows(allCache.getShows() + 1);
        writeCache(allType, allCache);
        // The shown ad is kept for a later release, while the empty slot makes the next
        // getCachedAd return null.
        this.shownAd = this.ad;
        this.ad = null;
        this.loadedAt = 0;
        // Only these slots preload again right after a show, and FullGoing does so only when the
        // global switch is on; passing null keeps the existing callback.
        if (currentType == AdType.FullBack ||
                currentType == AdType.FullSpeed ||
                (currentType == AdType.FullGoing && AdSwitch.isOn(RemoteConfig.getGlobalConfig().getSwitch()))) {
            load(null);
        }
    }

    public final boolean shouldRefresh() {
        AdType allType = AdType.ALL;
        // When the remote key is missing, the global limits default to 10 clicks and 60 shows.
        AdData globalConfig = RemoteConfig.getOrDefault("a_a", new AdData(null, null, 10, 60, null, 115));
        AdData globalCache = readCache(allType);
        AdData typeConfig = RemoteConfig.getAdConfig(this.type.key);
        AdData typeCache = readCache(this.type);

        // Reaching any one cap is enough. For example, if the ALL record holds 60 shows today and
        // the limit is 60, every slot reports true until the day rolls over.
        return (globalCache.getClicks() >= globalConfig.getClicks())
                || (globalCache.getShows() >= globalConfig.getShows())
                || (typeCache.getClicks() >= typeConfig.getClicks())
                || (typeCache.getShows() >= typeConfig.getShows());
    }

    // A cached ad expires 40 minutes after it was loaded.
    public final Object getCachedAd(boolean allowPersonalized) {
        // With allowPersonalized true, as interstitials pass it, no ad is handed out while another
        // full-screen ad is showing.
        if ((allowPersonalized && AdState.fullScreenShowing) ||
                this.ad == null ||
                System.currentTimeMillis() - this.loadedAt >= 2400000) {
            return null;
        }
        return this.ad;
    }

    public final void load(Function1<? super Boolean, Unit> listener) {
        if (listener != null) {
            this.callback = listener;
        }
        // Cache hit: the ad is fresh, and either the VPN is not connected or the ad was loaded
        // non-personalized; the callback runs synchronously here.
        if (this.ad != null &&
                System.currentTimeMillis() - this.loadedAt < 2400000 &&
                (!VpnStateManager.isConnected(VpnStateManager.currentState) || this.loadedNonPersonalized)) {
            this.callback.invoke(true);
        } else if (this.loading) {
            // A load is already in progress.
        } else if (isDenied() || shouldRefresh()
                || RemoteConfig.getAdConfig(this.type.key).getUnitId().length() == 0) {
            // Refused when a switch is off, a daily cap is reached, or the slot has no unit id
            // configured.
            this.callback.invoke(false);
        } else {
            // startLoad marks the slot as loading; the result arrives later through onError or
            // onAdLoaded.
            startLoad(false);
        }
    }

    /**
     * The first failure starts exactly one retry with isRetry true, and loading stays true across
     * it; only a failed retry clears loading and reports false.
     */
    public final void onError(String msg, boolean isRetry) {
        if (isRetry) {
            this.loading = false;
            this.callback.invoke(false);
        } else {
            startLoad(true);
        }
    }

    /**
     * Stores the ad and its timestamp before reporting true, so a callback that calls getCachedAd
     * already sees the new ad.
     */
    public final void onAdLoaded(Object ad) {
        this.loading = false;
        this.ad = ad;
        this.loadedNonPersonalized = this.nonPersonalized;
        this.loadedAt = System.currentTimeMillis();
        this.callback.invoke(true);
    }

    /**
     * Implementations set loading, record nonPersonalized and route the SDK results, tagged with
     * isRetry, into onError and onAdLoaded.
     */
    public abstract void startLoad(boolean isRetry);

    // Returns the stored counters for today, or a fresh record on a new day or on any failure.
    public static AdData readCache(AdType type) {
        String today = AdState.currentDay();
        // A fresh record with zero counters, stamped with today's day.
        AdData defaultDaily = new AdData(null, null, 0, 0, today, 99);
        Object result;
        try {
            Gson parser = new Gson();
            String key = type.name();
            KeyValueStore storage = Storage.store;
            String json = storage.getString(key);
            if (json == null) {
                json = "";
            }
            // A missing key becomes an empty string, for which Gson returns null, so the default
            // record is used.
            AdData stored = parser.fromJson(json, AdData.class);
            AdData safe = stored == null ? defaultDaily : stored;
            // A record from an earlier day is discarded, which resets the counters daily; the
            // reset is stored only on the next write.
            if (!Objects.equals(safe.getDay(), AdState.currentDay())) {
                safe = defaultDaily;
            }
            result = safe;
        } catch (Throwable th) {
            // Any exception, including malformed JSON, falls back to the default record.
            result = ResultKt.createFailure(th);
        }
        return (AdData) (!(result instanceof Result.Failure) ? result : defaultDaily);
    }

    /**
     * Serialises the whole record under the type's name, overwriting the previous value; an
     * IOException is rethrown unchecked as JsonIOException.
     */
    public static void writeCache(AdType type, AdData data) {
        Gson parser = new Gson();
        StringWriter writer = new StringWriter();
        try {
            parser.toJson(data, AdData.class, parser.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String jsonResult = writer.toString();
        String key = type.name();
        KeyValueStore storage = Storage.store;
        storage.putString(key, jsonResult);
    }

    /**
     * True if either the global switch or this slot's switch is off.
     */
    public final boolean isDenied() {
        return !AdSwitch.isOn(RemoteConfig.getOrDefault("a_a", new AdData(null, null, 10, 60, null, 115)).getSwitch())
                || !AdSwitch.isOn(RemoteConfig.getAdConfig(this.type.key).getSwitch());
    }
}
