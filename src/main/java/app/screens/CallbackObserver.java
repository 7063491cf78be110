package app.screens;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a function. Every kind behaves the same.
 */
public final class CallbackObserver implements Observer {
    public final int kind;
    public final Function1 target;

    public CallbackObserver(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.invoke(obj);
                return;
            case 1:
                this.target.invoke(obj);
                return;
            default:
                this.target.invoke(obj);
                return;
        }
    }

    public final Function1 getTarget() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            default:
                return this.target;
        }
    }

    /**
     * Equality and hash depend only on the target function, so two observers that wrap the same
     * function count as one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return Intrinsics.areEqual(this.target, ((CallbackObserver) obj).getTarget());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return Intrinsics.areEqual(this.target, ((CallbackObserver) obj).getTarget());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    if (Intrinsics.areEqual(this.target, ((CallbackObserver) obj).getTarget())) {
                        equal = true;
                    }
                    return equal;
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
