/*
 * Builds a tabbed screen by asking a TabsHost for each piece in turn and keeping the results: the
 * ViewPager, the tab fragments, their pager adapter, the TabLayout and, optionally, the
 * AppBarLayout. Each private helper returns null, or an empty list for fragments, when no host was
 * given, so setup on a controller without a host leaves every getter returning null. styleTabs is
 * a separate static helper that styles the tab views of a TabLayout.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabsController {
    /**
     * May be null; every host call below checks for that.
     */
    private TabsHost host;
    
    private AppBarLayout appBarLayout;
    
    private ViewPager viewPager;
    
    private TabsPagerAdapter viewPagerAdapter;
    
    private TabLayout tabLayout;
    
    /**
     * Kept so that the same list feeds both the adapter and the tab layout.
     */
    private List<TabFragment> fragments;
    
    // Applies the font to every tab label and the color filter to every tab icon.
    public static void styleTabs(
        TabLayout tabLayout,
        Typeface font,
        int fontStyle,
        int iconColor ) {
        // Assumes the TabLayout's first child is the strip that holds one ViewGroup per tab; the
        // casts throw ClassCastException if it is not.
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt( 0 );
        for ( int i1 = 0, n1 =
            tabs.getChildCount(); i1 < n1; i1++ ) {
            ViewGroup vg = (ViewGroup) tabs.getChildAt( i1 );
            for ( int i2 = 0, n2 =
                vg.getChildCount(); i2 < n2; i2++ ) {
                View v = vg.getChildAt( i2 );
                // Text views keep their current typeface when font is null, and image views are
                // tinted regardless of font.
                if ( v instanceof TextView && font != null )
                    ( (TextView) v ).setTypeface( font, fontStyle );
                else if ( v instanceof ImageView )
                    ( (ImageView) v ).setColorFilter( iconColor );
            }
        }
    }
    
    public TabsController( TabsHost host ) { this.host = host; }
    
    private AppBarLayout findAppBar( int appBarId ) {
        return this.host != null ? this.host.findAppBar( appBarId ) : null;
    }
    
    private List<TabFragment> createFragments()
        throws IllegalAccessException, InstantiationException {
        return this.host != null ?
            this.host.createFragments() : new ArrayList<TabFragment>();
    }
    
    private TabLayout createTabLayout(
        int id,
        ViewPager pager,
        List<TabFragment> fragments ) {
        return this.host != null ? this.host.createTabLayout(
            id,
            pager,
            fragments ) : null;
    }
    
    private ViewPager findViewPager( int id ) {
        return this.host != null ? this.host.findViewPager( id ) : null;
    }
    
    private TabsPagerAdapter createAdapter(
        List<TabFragment> fragments,
        ViewPager viewPager ) {
        return this.host != null ? this.host.createAdapter(
            fragments,
            viewPager ) : null;
    }
    
    public AppBarLayout getAppBarLayout() { return this.appBarLayout; }
    
    public ViewPager getViewPager() { return this.viewPager; }
    
    public TabsPagerAdapter getViewPagerAdapter() {
        return this.viewPagerAdapter;
    }
    
    public TabLayout getTabLayout() { return this.tabLayout; }
    
    public void setup( int viewPagerId, int tabLayoutViewId )
        throws IllegalAccessException, InstantiationException {
        // The pager is fetched first because both the adapter and the tab layout are built around
        // it, and the fragments are created before the adapter that pages through them.
        this.viewPager = findViewPager( viewPagerId );
        this.fragments = createFragments();
        this.viewPagerAdapter =
            createAdapter( this.fragments, this.viewPager );
        this.tabLayout = createTabLayout(
            tabLayoutViewId,
            this.viewPager,
            this.fragments );
    }
    
    public void setupWithAppBar(
        int viewPagerId,
        int tabLayoutViewId,
        int appBarLayoutId )
        throws IllegalAccessException, InstantiationException {
        // The app bar is looked up only after setup succeeds, so its getter stays null if setup
        // throws.
        setup( viewPagerId, tabLayoutViewId );
        this.appBarLayout = findAppBar( appBarLayoutId );
    }
}
