/*
 * Callback that writes a delay value into a shared LongRef, with delayKind choosing the value.
 * Kind 0 gives 0 when the remote global switch is on and 4 when it is off, kind 1 gives 0, kind 2
 * gives 4, and any other kind gives 60.
 */
package app.screens;

import app.model.AdSwitch;
import config.RemoteSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DelayLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int delayKind;
    public final Ref.LongRef holder;

    public DelayLambda(Ref.LongRef holder, int delayKind) {
        super(1);
        this.delayKind = delayKind;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Object loaded) {
        ((Boolean) loaded).booleanValue();
        switch (this.delayKind) {
            case 0:
                this.holder.element = AdSwitch.isOn(RemoteSettings.current().getGlobalSwitch()) ? 0L : 4L;
                return Unit.INSTANCE;
            case 1:
                this.holder.element = 0L;
                return Unit.INSTANCE;
            case 2:
                this.holder.element = 4L;
                return Unit.INSTANCE;
            default:
                this.holder.element = 60L;
                return Unit.INSTANCE;
        }
    }
}
