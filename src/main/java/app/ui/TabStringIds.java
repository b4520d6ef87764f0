package app.ui;

/**
 * Drawer content description strings, assigned at class load and not usable as switch case labels.
 */
public final class TabStringIds {
    public final static int drawerOpenDesc;
    public final static int drawerCloseDesc;
    
    static {
        drawerOpenDesc = 2131689636;
        drawerCloseDesc = 2131689637;
    }
}
