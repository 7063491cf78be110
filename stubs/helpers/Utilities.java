// Stands in for the build's enum helper of the Google Analytics (play-services-measurement) code: enum values
// are carried as ordinal + 1.
package helpers;

public final class Utilities {
    public static int ordinal(int i) {
        return i - 1;
    }
}
