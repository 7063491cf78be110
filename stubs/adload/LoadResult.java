// Stands in for a Google Mobile Ads load result: the request parameters the load answered.
package adload;

public class LoadResult {
    public final Object a;

    public LoadResult(Object params) {
        this.a = params;
    }
}
