// Stand-in for CascadingMenuPopup's item hover listener (appcompat; anonymous class): the popup it serves.
package popup;

public final class HoverCallback {
    public final Object popup;

    public HoverCallback(Object popup) {
        this.popup = popup;
    }
}
