// Stands in for the androidx.webkit boundary interface IsomorphicObjectBoundaryInterface (the served webkit lacks the array-buffer message API).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
