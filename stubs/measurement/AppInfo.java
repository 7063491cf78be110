// Stand-in for the measurement app metadata parcel (renamed internal): the app the call is made for.
package measurement;

public final class AppInfo {
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
