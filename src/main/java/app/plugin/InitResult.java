/*
 * Immutable value holding a plugin path, its parsed options and a version flag, with
 * field-by-field equality, a matching hash and a readable text form listing all three fields.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class InitResult {

    public final String path;
    public final PluginOptions options;
    public final boolean isV2;

    public InitResult(String path, PluginOptions options, boolean isV2) {
        this.path = path;
        this.options = options;
        this.isV2 = isV2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("InitResult(path=");
        stringBuilder.append(path);
        stringBuilder.append(", options=");
        stringBuilder.append(options);
        stringBuilder.append(", isV2=");
        stringBuilder.append(isV2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof InitResult))
            return false;
        else {
            InitResult other = (InitResult) object;
            // Fields are compared with a null-tolerant equality check, then the flag is compared
            // directly.
            if (!Intrinsics.areEqual(path, other.path))
                return false;
            if (!Intrinsics.areEqual(options, other.options))
                return false;
            return isV2 == other.isV2;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (31*hash(path) + hash(options))*31 + flag; for example path hash
        // 1, options hash 2 and isV2 true give (31+2)*31 + 1 = 1024.
        final int result = ((path.hashCode() * 31 + options.hashCode()) * 31);
        return result + (isV2 ? 1 : 0);
    }
}
