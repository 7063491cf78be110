// Stand-in for the back handling inside androidx.fragment.app.FragmentManager (execPendingActions,
// mOnBackPressedCallback and mOnBackPressedDispatcher are not public in fragment 1.3.6): a callback
// that is enabled while the manager has a back stack, and the dispatcher it was added to.
package fragments;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BackPressHandler;

public final class FragmentStack {
    public final FragmentManager manager;
    public final OnBackPressedDispatcher backDispatcher;
    public final BackPressHandler backHandler;

    public FragmentStack(FragmentManager manager, OnBackPressedDispatcher backDispatcher) {
        this.manager = manager;
        this.backDispatcher = backDispatcher;
        this.backHandler = new BackPressHandler(this);
        // Enabled on back-stack size alone; FragmentManager also requires being the primary
        // navigation.
        manager.addOnBackStackChangedListener(() -> backHandler.setEnabled(manager.getBackStackEntryCount() > 0));
        backDispatcher.addCallback(backHandler);
    }

    public boolean executePending(boolean force) {
        return manager.executePendingTransactions();
    }

    public boolean popImmediate() {
        return manager.popBackStackImmediate();
    }
}
