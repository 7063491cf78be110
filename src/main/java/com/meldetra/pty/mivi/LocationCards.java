/*
 * Activity that lists location cards. getBindingInflater supplies LlcBindingInflater for the base
 * class's binding, and setupViews wires the imgLast click and puts the lazily built adapter on the
 * recycler. Each LocationCardsAction is bound to this activity and told apart by its integer
 * argument.
 */
package com.meldetra.pty.mivi;

import callbacks.ActivityCallback;

import app.screens.LocationCardAdapter;
import app.screens.LocationCardsAction;
import app.screens.LlcBindingInflater;

import kotlin.Lazy;

import app.ui.base.BaseActivity;

import com.meldetra.pty.mivi.databinding.LLCBinding;

import app.ads.AdTypeKeys;

import android.widget.ImageView;

import kotlin.LazyKt;

import views.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Screen listing location cards; the adapter is created lazily, on first use in setupViews.
 */
public final class LocationCards extends BaseActivity<LLCBinding> {
    public final Lazy locations = LazyKt.lazy(new LocationCardsAction(this, 0));
    public final Lazy adapter = LazyKt.lazy(new LocationCardsAction(this, 2));

    @Override // app.ui.base.BaseActivity
    public final Function1 getBindingInflater() {
        return LlcBindingInflater.INSTANCE;
    }

    @Override // app.ui.base.BaseActivity
    public final void setupViews() {
        ImageView imgLast = getBinding().imgLast;
        // checkNotNullExpressionValue throws if the binding field is null, so a layout without
        // imgLast fails here rather than inside setOnClick.
        Intrinsics.checkNotNullExpressionValue(imgLast, "imgLast");
        ViewExtensions.setOnClick(imgLast, new ActivityCallback(this, 3));
        getBinding().recycler.setAdapter((LocationCardAdapter) adapter.getValue());
    }

    /**
     * Back shows the location screen ad, then closes the list.
     */
    @Override // app.ui.base.BaseActivity
    public final void handleBack() {
        // The callback given to showAd runs once the ad flow ends, so closing waits on the ad
        // loader.
        AdTypeKeys.FULL_BACK_KEY.getValue().showAd(this, new LocationCardsAction(this, 1));
    }
}
