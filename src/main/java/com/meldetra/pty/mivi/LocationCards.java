package com.meldetra.pty.mivi;

import callbacks.ActivityCallback;

import app.screens.LocationCardAdapter;
import app.screens.LocationCardsAction;
import app.screens.LlcBindingInflater;

import lazy.Lazy;

import base.BaseActivity;

import databinding.LocationCardsBinding;

import ads.Ads;
import ads.ScreenAd;

import android.widget.ImageView;

import util.LazyFactory;

import views.ViewExtensions;

import checks.Checks;

import functions.BindingFactory;

/**
 * Screen listing location cards; the adapter is created lazily, on first use in initViews.
 */
public final class LocationCards extends BaseActivity {
    public final Lazy clickHandler = LazyFactory.create(new LocationCardsAction(this, 0));
    public final Lazy adapter = LazyFactory.create(new LocationCardsAction(this, 2));

    @Override // base.BaseActivity
    public final BindingFactory getBindingFactory() {
        return LlcBindingInflater.INSTANCE;
    }

    @Override // base.BaseActivity
    public final void initViews() {
        ImageView imgLast = ((LocationCardsBinding) getBinding()).imgLast;
        Checks.checkNotNullValue(imgLast, "imgLast");
        // The imgLast binding is checked non-null before a click callback is attached, so a layout
        // missing that view fails here with its name.
        ViewExtensions.setOnClick(imgLast, new ActivityCallback(this, 3));
        ((LocationCardsBinding) getBinding()).recycler.setAdapter((LocationCardAdapter) adapter.getValue());
    }

    /**
     * Reloads its view whenever the location screen ad publishes a new state, for as long as this
     * activity's lifecycle allows.
     */
    @Override // base.BaseActivity
    public final void observeState() {
        ((ScreenAd) Ads.locationAd.getValue()).observe(this, new LocationCardsAction(this, 1));
    }
}
