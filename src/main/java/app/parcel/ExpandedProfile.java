/*
 * Holds a required main Profile and an optional udpFallback Profile as a serializable value.
 * Equality, hash and text form are all built from both fields.
 */
package app.parcel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedProfile implements Serializable {
  private static final long serialVersionUID = 1;
  public final Profile main;
  public final Profile udpFallback;

  public ExpandedProfile(Profile main, Profile udpFallback) {
        // A null main throws here, while udpFallback may be null. hashCode relies on main never
        // being null.
        Intrinsics.checkNotNullParameter(main, "main");
        this.main = main;
        this.udpFallback = udpFallback;
    }

  @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandedProfile)) {
            return false;
        }
        ExpandedProfile other = (ExpandedProfile) obj;
        return Intrinsics.areEqual(this.main, other.main) && Intrinsics.areEqual(this.udpFallback, other.udpFallback);
    }

  @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combine, and a null fallback adds 0, so the hash is then
        // simply main.hashCode() * 31.
        int hashCode = this.main.hashCode() * 31;
        Profile udpFallback = this.udpFallback;
        return hashCode + (udpFallback == null ? 0 : udpFallback.hashCode());
    }

  @Override
    public final String toString() {
        return "ExpandedProfile(main=" + this.main + ", udpFallback=" + this.udpFallback + ')';
    }
}
