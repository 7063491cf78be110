/*
 * Loads and renders native ads for one slot. startLoad builds an SDK ad loader with a handler for
 * loaded native ads and an AdListenerAdapter, then sends the request either on an SDK executor or
 * directly. Loaded ads reach the base class through the handler, while failures, impressions and
 * clicks come through the adapter. inflateAd fills a container from the cached ad using the
 * item_native_ad layout, and release removes and destroys the previously shown ad. inflateAd calls
 * release first, so replacing an ad in the same container does not need a separate call.
 */
package app.ads;

import app.adrevenue.VpnStateManager;
import app.config.RemoteConfig;
import app.handlers.NativeLoadedHandler;
import app.model.AdType;
import core.AppHelper;

import com.meldetra.pty.mivi.R;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdsRunnable;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderCall;
import com.google.android.gms.ads.internal.client.BuiltRequest;
import com.google.android.gms.ads.internal.client.ClientFactory;
import com.google.android.gms.ads.internal.client.ClientFlags;
import com.google.android.gms.ads.internal.client.ClientHolder;
import com.google.android.gms.ads.internal.client.FailedAdLoaderMarker;
import com.google.android.gms.ads.internal.client.RemoteAdLoader;
import com.google.android.gms.ads.internal.client.RequestBuilder;
import com.google.android.gms.ads.internal.client.RequestParcels;
import com.google.android.gms.ads.internal.util.client.AdsExecutors;
import com.google.android.gms.ads.internal.util.client.AdsLog;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.NativeAdEngine;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RolloutFlag;
import com.google.android.gms.internal.measurement.SlotHolder;

public final class NativeAdLoader extends AdCacheManager {
    /**
     * The last container filled by inflateAd; release empties it.
     */
    public FrameLayout adContainer;

    public NativeAdLoader(AdType type) {
        super(type);
    }

    @Override
    public final void startLoad(boolean isRetry) {
        // Marked before any SDK work, so a concurrent load() waits instead of starting a second
        // request.
        loading = true;

        this.nonPersonalized = VpnStateManager.isConnected(VpnStateManager.currentState);

        Application context = AppHelper.getApp();
        String adUnitId = RemoteConfig.getAdConfig(this.type.key).getUnitId();
        // The client factory comes from a shared holder and, with the unit id and an adapter
        // creator, yields the remote builder used for every setting below.
        ClientFactory clientFactory = ClientHolder.f.b;
        AdapterCreator adapterCreator = new AdapterCreator();

        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderCall(clientFactory, context, adUnitId, adapterCreator).d(context, false);
        // Loaded native ads reach this loader through this handler.
        NativeLoadedHandler listener = new NativeLoadedHandler(this, 6);
        try {
            // Remote errors while registering listeners are only logged, and setup continues.
            builder.forNativeAd(new NativeAdLoadedListenerWrapper(listener, 1));
        } catch (RemoteException e) {
            AdsLog.h("Failed to add google native ad listener", e);
        }

        // Carries isRetry so that a failure reaches the right branch of onError.
        AdListenerAdapter delegate = new AdListenerAdapter(this, isRetry);
        try {
            builder.withAdListener(new AdListenerWrapper(delegate));
        } catch (RemoteException e) {
            AdsLog.h("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, a loader wrapping a failure marker is used instead, so the code
            // below always has an AdLoader to work with.
            adLoader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            AdsLog.e("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new RemoteAdLoader(new FailedAdLoaderMarker()));
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        // A fixed string is added to the builder's d list before the request is frozen.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        BuiltRequest request = new BuiltRequest(requestBuilder);
        Context loaderContext = adLoader.a;
        // The flags are initialised with the loader's context before they are read.
        AdsFlags.a(loaderContext);
        // When both flags are on, the load runs on an SDK executor; otherwise it is issued here on
        // the calling thread through the remote loader.
        if (((Boolean) RolloutFlag.c.r()).booleanValue() && ((Boolean) ClientFlags.d.c.a(AdsFlags.ka)).booleanValue()) {
            AdsExecutors.b.execute(new AdsRunnable(adLoader, 0, request));
        } else {
            try {
                // The request is converted into its parcel form for this context; a remote failure
                // is only logged.
                adLoader.b.loadAd(RequestParcels.a(loaderContext, request));
            } catch (RemoteException e) {
                AdsLog.e("Failed to load ad.", e);
            }
        }
    }

    /**
     * Does nothing when no ad has been shown. Otherwise it empties the last container, destroys
     * the shown native ad and drops it, while the cached but unshown ad in ad is left alone.
     */
    public final void release() {
        if (this.shownAd == null) {
            return;
        }
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            // The views are removed before the ad is destroyed, so the container no longer
            // displays it.
            frameLayout.removeAllViews();
        }
        NativeAd ad = (NativeAd) this.shownAd;
        if (ad != null) {
            NativeAdImpl ubAd = (NativeAdImpl) ad;
            try {
                ubAd.a.destroy();
            } catch (RemoteException e) {
                AdsLog.e("", e);
            }
        }
        // Cleared even when destroy failed, because that remote error is caught and logged.
        this.shownAd = null;
    }

    /**
     * Applies the same refusal test that load uses: a switch is off, a cap is reached, or the unit
     * id is empty.
     */
    public final boolean shouldSkipLoad() {
        return isDenied()
                || shouldRefresh()
                || RemoteConfig.getAdConfig(this.type.key).getUnitId().length() == 0;
    }


    /**
     * Passing false lets the ad render even while a full-screen ad is showing. The ad stays in the
     * cache until the impression event moves it to shownAd.
     */
    public final void inflateAd(FrameLayout container) {
        NativeAd ad = (NativeAd) getCachedAd(false);
        if (ad == null) {
            return;
        }

        // Releases the previous shown ad first, so it is destroyed and its container emptied
        // before the new ad is bound.
        release();
        adContainer = container;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without being attached, and added to the container only after every view is
        // bound.
        View rootView = inflater.inflate(R.layout.item_native_ad, container, false);
        NativeAdView nativeAdView = (NativeAdView) rootView;

        // Tracks the child view being looked up, for the error message below.
        int missingId = R.id.img;
        // missingId is set to each view's id just before that view is looked up, so it names the
        // first view that is missing. For example, if img is found but txtAction is not, missingId
        // holds txtAction.
        ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (adImage != null) {
            missingId = R.id.txtAction;
            TextView btnDownload = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtAction);
            if (btnDownload != null) {
                missingId = R.id.adDescription;
                TextView adDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.adDescription);
                if (adDescription != null) {
                    missingId = R.id.adTitle;
                    TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.adTitle);
                    if (adTitle != null) {
                        NativeAdImpl ubAd = (NativeAdImpl) ad;
                        NativeAdEngine mediation = ubAd.a;
                        // The icon slot may be null; the image view is still registered as the
                        // icon view even when no drawable is set.
                        SlotHolder icon = ubAd.c;

                        if (icon != null) {
                            Drawable iconDrawable = (Drawable) icon.c;
                            if (iconDrawable != null) {
                                adImage.setImageDrawable(iconDrawable);
                            }
                        }
                        nativeAdView.setIconView(adImage);

                        String headline = null;
                        try {
                            // Each asset is fetched on its own; after a remote failure the value
                            // stays null, and setText(null) shows empty text.
                            headline = mediation.getHeadline();
                        } catch (RemoteException e) {
                            AdsLog.e("", e);
                        }
                        adTitle.setText(headline);
                        nativeAdView.setHeadlineView(adTitle);

                        String body = null;
                        try {
                            body = mediation.getBody();
                        } catch (RemoteException e) {
                            AdsLog.e("", e);
                        }
                        adDescription.setText(body);
                        nativeAdView.setBodyView(adDescription);

                        String cta = null;
                        try {
                            cta = mediation.getCallToAction();
                        } catch (RemoteException e) {
                            AdsLog.e("", e);
                        }
                        btnDownload.setText(cta);
                        nativeAdView.setCallToActionView(btnDownload);

                        // Bound after every asset view is registered on the NativeAdView.
                        nativeAdView.setNativeAd(ad);
                        // Emptied again here because release skips the container when no ad has
                        // been shown.
                        container.removeAllViews();
                        container.addView(nativeAdView);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; the thrown message names the resource that is
        // missing.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
