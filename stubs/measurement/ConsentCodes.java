// Stands in for the Google Analytics (play-services-measurement) consent status codes: one char per status.
package measurement;

public final class ConsentCodes {
    public static ConsentStatus statusOf(char c) {
        switch (c) {
            case '+':
                return ConsentStatus.POLICY;
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
