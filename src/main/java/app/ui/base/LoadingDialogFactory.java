package app.ui.base;

import app.screens.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A single shared instance. Each invoke builds a new LoadingDialogFragment for the lazy dialog.
 */
public final class LoadingDialogFactory extends Lambda implements Function0 {
    /**
     * One shared instance because it holds no state; arity 0 matches Function0.
     */
    public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory(0);

    public LoadingDialogFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new fragment; any caching is up to the lazy that calls this.
        return new LoadingDialogFragment();
    }
}
