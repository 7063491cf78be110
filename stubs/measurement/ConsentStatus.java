// Stands in for the Google Analytics (play-services-measurement) consent status enum.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
