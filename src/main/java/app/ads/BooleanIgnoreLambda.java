/*
 * A no-op Function1 that AdCacheManager uses as its initial callback, so results can be reported
 * before any listener is set.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreLambda extends Lambda implements Function1 {
    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda(1);

    public BooleanIgnoreLambda(int arity) {
        super(arity);
    }

    // Default load callback: the result is ignored.
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The cast above throws ClassCastException for a non-Boolean argument.
        return Unit.INSTANCE;
    }
}
