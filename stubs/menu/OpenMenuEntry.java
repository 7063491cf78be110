// Stand-in for CascadingMenuPopup.CascadingMenuInfo (appcompat; private): the menu shown in an open popup.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class OpenMenuEntry {
    public final MenuBuilder menu;

    public OpenMenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
