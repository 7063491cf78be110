// Stands in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass: views an invocation
// handler as a boundary interface through a dynamic proxy.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    public static Object castTo(Class<?> cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }
}
