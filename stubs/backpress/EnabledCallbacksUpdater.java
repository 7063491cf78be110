// Stand-in for the private updateEnabledCallbacks() of androidx.activity.OnBackPressedDispatcher
// (activity 1.9.3), the method reference StatusTask kinds 4 and 5 come from: it recounts the
// enabled back callbacks and registers or drops the platform back callback accordingly.
package backpress;

public interface EnabledCallbacksUpdater {
    void updateEnabledCallbacks();
}
