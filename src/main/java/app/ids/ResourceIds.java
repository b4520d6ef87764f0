/*
 * Holds three int ids that are set once in a static block, so other classes do not inline them as
 * compile-time constants.
 */
package app.ids;

public final class ResourceIds {
    public final static int drawerLayoutId;
    public final static int toolbarId;
    public final static int viewPagerId;
    
    static {
        drawerLayoutId = 2131231001;
        toolbarId = 2131231064;
        viewPagerId = 2131231212;
    }
}
