/*
 * Supplies a fragment pager with TabFragment pages held in one list: addTab appends, and getItem,
 * getCount and getPageTitle all read that same list by position.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the added tabs in order; each page title is the tab's title.
 */
public class TabsPagerAdapter
    extends FragmentPagerAdapter {
    private List<TabFragment> tabs = new ArrayList<TabFragment>();
    
    public TabsPagerAdapter( FragmentManager fm ) { super( fm ); }
    
    public void addTab( TabFragment tab ) { this.tabs.add( tab ); }
    
    /**
     * Positions come straight from the pager; one outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem( int position ) { return this.tabs.get( position ); }
    
    @Override
    public int getCount() { return this.tabs.size(); }
    
    @Override
    public CharSequence getPageTitle( int position ) {
        return this.tabs.get( position ).getTabTitle();
    }
}
