/*
 * Runs once as a coroutine body on a FlowerStatus screen. It sets the visibility of the screen's
 * ad frame from the shared native ad loader's shouldSkipLoad answer, then asks that loader to
 * load. It hands the loader a StatusAction with id 1, so a successful load inflates the ad into
 * that same frame. invoke builds a fresh copy through create and runs invokeSuspend on it at once,
 * and the body never suspends.
 */
package app.screens;

import android.view.View;

import app.ads.AdTypeKeys;
import app.ads.NativeAdLoader;
import com.meldetra.pty.mivi.FlowerStatus;

import kotlin.ResultKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowerStatus status;

    public AdLoadCoroutine(FlowerStatus status, Continuation continuation) {
        super(2, continuation);
        this.status = status;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored, and only the status screen is carried over to the new
        // instance.
        return new AdLoadCoroutine(this.status, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AdLoadCoroutine adLoadCoroutine = (AdLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        adLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        FlowerStatus flowerStatus = this.status;
        View flAd = flowerStatus.getBinding().flAd;
        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
        // Kotlin's Lazy gives back the same loader on each getValue, so both calls below use one
        // loader.
        Lazy nativeAd = AdTypeKeys.NATIVE_RESULT_KEY;
        // When the ad is already loaded the slot is hidden but still takes its space.
        flAd.setVisibility(((NativeAdLoader) nativeAd.getValue()).shouldSkipLoad() ? View.INVISIBLE : View.VISIBLE);
        ((NativeAdLoader) nativeAd.getValue()).load(new StatusAction(flowerStatus, 1));
        return Unit.INSTANCE;
    }
}
