// Stand-in for the back entry of androidx.appcompat.app.AppCompatDelegateImpl (its onBackPressed is
// package-private in appcompat 1.6.1): closes what the delegate has open (action mode, expanded
// action view, panel).
package compat;

public interface CompatDelegate {
    void dispatchBack();
}
