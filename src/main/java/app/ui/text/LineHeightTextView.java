/*
 * TextView that also applies the line height declared in a text appearance whenever one is set.
 * This happens only when the theme's textAppearanceLineHeightEnabled attribute is true or unset.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // resolveBoolean falls back to true, so a theme without the attribute still applies line
        // heights.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            Context viewContext = getContext();
            // android:lineHeight is tried before the app lineHeight. -1 marks a value that is
            // absent, so the loop stops at the first value of 0 or more.
            int[] attrIndices = {R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight};
            int lineHeight = -1;
            // Takes the first of the line height attributes that resolves
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = MaterialResources.getDimensionPixelSize(viewContext, attributes, attrIndices[index], -1);
            }
            // Recycled as soon as it has been read; the array must not be touched after this.
            attributes.recycle();
            // A line height of 0 is still applied. Only -1, when neither attribute is set, leaves
            // the current line height unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
