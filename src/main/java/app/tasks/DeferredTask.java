package app.tasks;

import app.ads.AdCacheManager;

/**
 * Posted after a native ad click; kind 7 loads a fresh ad to replace the clicked one.
 */
public final class DeferredTask implements Runnable {
    /**
     * Held for the task's lifetime; every run reloads through this same loader.
     */
    public final AdCacheManager loader;
    public final int kind;

    public DeferredTask(AdCacheManager loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // null keeps the loader's current callback.
        this.loader.load(null);
    }
}
