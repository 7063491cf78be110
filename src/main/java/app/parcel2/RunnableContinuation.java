package app.parcel2;

import H5.y_2;

import f4.v0_2;

import x5.p_2;

public final class RunnableContinuation extends q5.g_2 implements p_2 {
  public final Runnable block;

  public RunnableContinuation(Runnable runnable, o5.f_2 continuation) {
        super(2, continuation);
        block = runnable;
    }

  @Override
    public final o5.f_2 c(Object obj, o5.f_2 continuation) {
        return new RunnableContinuation(block, continuation);
    }

  @Override
    public final Object g(Object obj, Object obj1) {
        // Builds a fresh instance on every call and runs it at once.
        RunnableContinuation continuation = (RunnableContinuation) c((y_2) obj, (o5.f_2) obj1);
        j5.k unit = j5.k.a;
        continuation.k(unit);
        return unit;
    }

  @Override
    public final Object k(Object obj) {
        p5.a_2 suspended = p5.a_2.COROUTINE_SUSPENDED;
        v0_2.z(obj);
        // The block runs on the calling thread, and k always returns unit, never the suspended
        // marker.
        block.run();
        return j5.k.a;
    }
}
