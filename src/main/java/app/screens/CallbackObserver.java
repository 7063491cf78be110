/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to target. kind
 * selects a switch branch in every method, but all branches do the same thing, so kind does not
 * change behaviour. Equality and hash depend on target alone, so two observers wrapping the same
 * function compare equal whatever their kind.
 */
package app.screens;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {
    /**
     * Only picks a switch branch, and each branch gives the same result.
     */
    public final int kind;
    public final Function1 target;

    public CallbackObserver(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.target.invoke(value);
                return;
            case 1:
                this.target.invoke(value);
                return;
            default:
                this.target.invoke(value);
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
     * The other object must be a CallbackObserver. Its target is read through getTarget and
     * compared with areEqual, which also treats two null targets as equal. kind is not compared,
     * which matches hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        switch (this.kind) {
            case 0:
                if ((other instanceof Observer) && (other instanceof CallbackObserver)) {
                    return Intrinsics.areEqual(this.target, ((CallbackObserver) other).getTarget());
                }
                return false;
            case 1:
                if ((other instanceof Observer) && (other instanceof CallbackObserver)) {
                    return Intrinsics.areEqual(this.target, ((CallbackObserver) other).getTarget());
                }
                return false;
            default:
                if ((other instanceof Observer) && (other instanceof CallbackObserver)) {
                    if (Intrinsics.areEqual(this.target, ((CallbackObserver) other).getTarget())) {
                        equal = true;
                    }
                    return equal;
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null target makes this throw NullPointerException, although equals would accept it.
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
