/*
 * Callbacks that TabsController invokes from setup in the order pager, fragments, adapter, tab
 * layout, followed by the app bar when called from setupWithAppBar. createFragments may throw
 * reflection exceptions, such as those thrown by TabFragment.newInstance.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface TabsHost {
    List<TabFragment> createFragments()
        throws IllegalAccessException, InstantiationException;
    
    TabsPagerAdapter createAdapter(
        List<TabFragment> fragments,
        ViewPager viewPager );
    
    AppBarLayout findAppBar( int id );
    
    ViewPager findViewPager( int id );
    
    TabLayout createTabLayout(
        int id,
        ViewPager pager,
        List<TabFragment> fragments );
}
