// Stands in for androidx.core's private ContentInfoCompat.Compat interface.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentItemSource {
    ContentInfo getContentInfo();

    int getSource();

    ClipData getClip();

    int getFlags();
}
