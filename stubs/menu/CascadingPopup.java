// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (appcompat; package-private): the flag that
// makes a menu close at once instead of animating.
package menu;

public final class CascadingPopup {
    public boolean suppressClose;
}
