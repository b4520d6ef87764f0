/*
 * Holds two layout int values that are set in a static block rather than declared as inlined
 * constants.
 */
package app.ids;

public final class ResourceLayouts {
    public final static int tabLayoutRes;
    public final static int tabItemRes;
    
    static {
        tabLayoutRes = 2131427393;
        tabItemRes = 2131427434;
    }
}
