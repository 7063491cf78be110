package service;

import app.bootstrap.BootstrapTask;
import app.parcel.Profile;
import app.plugin.InitResult;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The running proxy of one profile. Its plugin is resolved once, on first use (BootstrapTask kind
 * 10): null when the profile has none; a missing or conflicting plugin throws.
 */
public final class ProxySession {
    public final Profile profile;
    private final Lazy plugin;

    public ProxySession(Profile profile) {
        this.profile = profile;
        // Kotlin's default lazy is synchronized, so concurrent first calls resolve once. An
        // initializer that throws is not cached, so the next call tries again.
        this.plugin = LazyKt.lazy(new BootstrapTask(this, 10));
    }

    public InitResult getPlugin() {
        return (InitResult) plugin.getValue();
    }
}
