/*
 * Holds the open and close description ids that BaseNavActivity passes to its drawer toggle.
 */
package app.ui;

import it.ixdador.swmmanager.R;

public final class TabStringIds {
    public final static int drawerOpenDesc;
    public final static int drawerCloseDesc;
    
    static {
        drawerOpenDesc = R.string.navigation_drawer_open;
        drawerCloseDesc = R.string.navigation_drawer_close;
    }
}
