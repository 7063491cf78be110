// Stand-in for the Google Mobile Ads RequestConfiguration (not served): no settings are changed.
package p2;

public final class m_2 {
}
