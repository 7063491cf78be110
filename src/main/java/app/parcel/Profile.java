/*
 * A proxy profile held as one value, carried through a Parcel and through Java serialization.
 * writeToParcel fixes the exact sequence of values the reading side must consume field by field,
 * and it turns the subscription code into its name on the way out. equals and hashCode both work
 * from one shared array of all twenty-one fields, so two profiles match only when every value
 * matches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A proxy profile, written to and read from a Parcel in this field order (ParcelCreator kind 0).
 * subscription is 1 UserConfigured, 2 Active, 3 Obsolete and crosses the Parcel as that name.
 */
public final class Profile implements Parcelable, Serializable {
    /**
     * Pinned, so the serialization version is not computed from the shape of the class.
     */
    private static final long serialVersionUID = 1;
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public long id;
    public String name;
    public String host;
    public int remotePort;
    public String password;
    public String method;
    public String route;
    public String remoteDns;
    public boolean proxyApps;
    public boolean bypass;
    public boolean udpdns;
    public boolean ipv6;
    public boolean metered;
    public String individual;
    public String plugin;
    public Long udpFallback;
    public int subscription;
    public long tx;
    public long rx;
    public long userOrder;
    public boolean dirty;

    public Profile(long id, String name, String host, int remotePort, String password, String method, String route,
            String remoteDns, boolean proxyApps, boolean bypass, boolean udpdns, boolean ipv6, boolean metered,
            String individual, String plugin, Long udpFallback, int subscription, long tx, long rx, long userOrder,
            boolean dirty) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.remotePort = remotePort;
        this.password = password;
        this.method = method;
        this.route = route;
        this.remoteDns = remoteDns;
        this.proxyApps = proxyApps;
        this.bypass = bypass;
        this.udpdns = udpdns;
        this.ipv6 = ipv6;
        this.metered = metered;
        this.individual = individual;
        this.plugin = plugin;
        this.udpFallback = udpFallback;
        this.subscription = subscription;
        this.tx = tx;
        this.rx = rx;
        this.userOrder = userOrder;
        this.dirty = dirty;
    }

    /**
     * A code outside 1 to 3 throws, so writeToParcel stops partway and leaves the fields written
     * before it in the parcel.
     */
    private static String subscriptionName(int subscription) {
        switch (subscription) {
            case 1:
                return "UserConfigured";
            case 2:
                return "Active";
            case 3:
                return "Obsolete";
            default:
                throw new IllegalArgumentException("subscription " + subscription);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(host);
        out.writeInt(remotePort);
        out.writeString(password);
        out.writeString(method);
        out.writeString(route);
        out.writeString(remoteDns);
        // Each boolean goes out as the int 1 or 0, so the reader must read one int per flag.
        out.writeInt(proxyApps ? 1 : 0);
        out.writeInt(bypass ? 1 : 0);
        out.writeInt(udpdns ? 1 : 0);
        out.writeInt(ipv6 ? 1 : 0);
        out.writeInt(metered ? 1 : 0);
        out.writeString(individual);
        out.writeString(plugin);
        // A presence int, 0 for absent and 1 for present, comes before the long, so the reader
        // checks it before it reads a value; a null udpFallback takes up one int.
        if (udpFallback == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(udpFallback);
        }
        out.writeString(subscriptionName(subscription));
        out.writeLong(tx);
        out.writeLong(rx);
        out.writeLong(userOrder);
        out.writeInt(dirty ? 1 : 0);
    }

    private Object[] fields() {
        // Autoboxing wraps the primitives here, so comparison and hashing go by value.
        return new Object[] {id, name, host, remotePort, password, method, route, remoteDns, proxyApps, bypass, udpdns,
                ipv6, metered, individual, plugin, udpFallback, subscription, tx, rx, userOrder, dirty};
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares the arrays element by element with equals, so a null field
        // matches only null.
        return this == other || (other instanceof Profile && java.util.Arrays.equals(fields(), ((Profile) other).fields()));
    }

    @Override
    public int hashCode() {
        // The array becomes the varargs array itself, so each element is hashed, which keeps
        // hashCode consistent with equals.
        return Objects.hash(fields());
    }

    @Override
    public String toString() {
        // The password, DNS, flags and traffic counters are left out of this text.
        return "Profile(id=" + id + ", name=" + name + ", host=" + host + ", remotePort=" + remotePort + ", method="
                + method + ", route=" + route + ", plugin=" + plugin + ", udpFallback=" + udpFallback
                + ", subscription=" + subscription + ")";
    }
}
