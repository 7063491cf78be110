package app.screens;

import android.view.View;

import app.ads.AdRegistry;
import app.ads.BannerAd;
import app.bindings.LfsBinding;
import com.meldetra.pty.mivi.FlowerStatus;

import f4.v0_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine that shows the banner slot and registers a callback to attach the ad once it loads.
 */
public final class AdLoadCoroutine extends SuspendLambda implements Function2 {
    public final FlowerStatus status;

    public AdLoadCoroutine(FlowerStatus flowerStatus, Continuation continuation) {
        super(2, continuation);
        this.status = flowerStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoadCoroutine(this.status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdLoadCoroutine adLoadCoroutine = (AdLoadCoroutine) create((H5.y_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0_2.z(obj);
        int i = FlowerStatus.DEFAULT_INDEX;
        FlowerStatus flowerStatus = this.status;
        View frameLayout = ((LfsBinding) flowerStatus.getBinding()).flAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        Lazy lazy = AdRegistry.banner;
        // 4 is INVISIBLE: when the ad is already loaded the slot is hidden but still takes its
        // space.
        frameLayout.setVisibility(((BannerAd) lazy.getValue()).isLoaded() ? 4 : 0);
        ((BannerAd) lazy.getValue()).setOnLoaded(new StatusAction(flowerStatus, 1));
        return Unit.INSTANCE;
    }
}
