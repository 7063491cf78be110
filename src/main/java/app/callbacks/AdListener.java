package app.callbacks;

import android.widget.FrameLayout;

import app.ads.AdTypeKeys;
import app.ads.NativeAdLoader;

import com.meldetra.pty.mivi.RotateGoing;
import com.meldetra.pty.mivi.databinding.LRGBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Load listeners of the going screen. Kind 3 (native ad): a successful load marks adLoaded and
 * shows the ad in the screen's ad frame while the screen is in front. Kind 4 (going interstitial):
 * when its load ends the wait shrinks to 8 seconds, or 4 when the native ad is already there.
 */
public final class AdListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;
    public final Ref.BooleanRef adLoaded;

    public AdListener(Object target, int kind, Ref.BooleanRef adLoaded) {
        super(1);
        this.target = target;
        this.kind = kind;
        this.adLoaded = adLoaded;
    }

    @Override
    public final Unit invoke(Object result) {
        // The load result arrives as a boxed Boolean.
        boolean loaded = ((Boolean) result).booleanValue();
        switch (this.kind) {
            case 3:
                if (loaded) {
                    // This is set even when the screen is not in front, so the kind-4 listener
                    // picks the shorter 4-second wait.
                    this.adLoaded.element = true;
                    RotateGoing going = (RotateGoing) this.target;
                    // No view work happens while the screen is not in front.
                    if (going.isInForeground()) {
                        FrameLayout flAd = ((LRGBinding) going.getBinding()).flAd;
                        ((NativeAdLoader) AdTypeKeys.NATIVE_GOING_KEY.getValue()).inflateAd(flAd);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Ref.IntRef) this.target).element = this.adLoaded.element ? 4 : 8;
                return Unit.INSTANCE;
        }
    }
}
