// Stands in for a Google Mobile Ads load callback. Called on the main thread.
package adcallback;

import adload.LoadResult;

public abstract class LoadCallback {
    /** onLoaded. */
    public void a(LoadResult result) {
    }
}
