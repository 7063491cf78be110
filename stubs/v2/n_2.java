// Stand-in for the Google Mobile Ads client factory (not served).
package v2;

public final class n_2 {
}
