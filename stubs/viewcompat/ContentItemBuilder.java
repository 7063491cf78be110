// Stands in for androidx.core's private ContentInfoCompat.BuilderCompat interface.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentItemBuilder {
    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle bundle);

    ContentInfoCompat build();
}
