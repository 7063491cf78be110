package app.ui.base;

import app.screens.ImageCardFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A single shared instance. Each invoke builds a new ImageCardFragment for the lazy view model.
 */
public final class ProviderFactory extends Lambda implements Function0 {
    public static final ProviderFactory INSTANCE = new ProviderFactory(0);

    public ProviderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new ImageCardFragment();
    }
}
