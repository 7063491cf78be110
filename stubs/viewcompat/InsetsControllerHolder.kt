// Stands in for androidx.core's private SoftwareKeyboardControllerCompat.Impl30: the holder with the view and,
// from API 30, the platform insets controller.
package viewcompat

import android.view.View
import android.view.WindowInsetsController
import app.holder.MultiTypeHolder

class InsetsControllerHolder(view: View?, kind: Int) : MultiTypeHolder(view, kind) {
    @JvmField
    var view: View? = view

    @JvmField
    var controller: WindowInsetsController? = null
}
