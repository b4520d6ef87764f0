/*
 * Hosts two dice tabs: one for launching dice and one for the launch history. As a TabsHost, it
 * supplies the fragment list, the pager adapter, the view pager and a styled tab strip to a
 * TabsController built in onCreate. onDiceRolled appends each roll reported by the launch fragment
 * to the history fragment's adapter and shows it in a text view and a toast. The options menu
 * clears that history. Both paths reach the history fragment as adapter item 1.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.BaseNavActivity;
import app.ui.TabFragment;
import app.ui.TabsController;
import app.ui.TabsHost;
import app.ui.TabsPagerAdapter;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.LaunchInfo;
import it.ixdador.swmmanager.fragments.DiceLaunchFragment;
import it.ixdador.swmmanager.fragments.ModelListFragment;

import java.util.ArrayList;
import java.util.List;

public class DicesActivity extends BaseNavActivity implements DiceLaunchFragment.OnDiceLaunchListener,
        MenuItem.OnMenuItemClickListener, TabsHost {
    private TabsController tabsActivityManager;

    @Override
    public List<TabFragment> createFragments() throws IllegalAccessException, InstantiationException {
        // Index 0 is the launch tab and index 1 the history tab. The ModelListFragment casts in
        // onMenuItemClick and onDiceRolled depend on the history tab staying at position 1.
        List<TabFragment> tabsContentList = new ArrayList<>();
        tabsContentList.add(
                TabFragment.newInstance(
                        DiceLaunchFragment.class,
                        0,
                        getString(R.string.title_fragment_dice_launch)
                )
        );
        tabsContentList.add(
                TabFragment.newInstance(
                        ModelListFragment.class,
                        1,
                        getString(R.string.title_fragment_dice_launch_history)
                )
        );
        return tabsContentList;
    }

    @Override
    public TabsPagerAdapter createAdapter(List<TabFragment> tabsContentList, ViewPager tabViewPager) {
        // Tabs are added in list order, so adapter positions match the indexes given in
        // createFragments.
        TabsPagerAdapter fragmentPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabsContentList.size(); i++) {
            fragmentPagerAdapter.addTab(tabsContentList.get(i));
        }
        tabViewPager.setAdapter(fragmentPagerAdapter);
        return fragmentPagerAdapter;
    }

    @Override
    public AppBarLayout findAppBar(int appbarLayoutId) {
        return null;
    }

    @Override
    public ViewPager findViewPager(int tabViewPagerId) {
        return findViewById(tabViewPagerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dices);
        setupToolbar(true, R.id.toolbar_dices);

        try {
            // The controller gets this activity as its host. Construction and setup can throw the
            // same checked exceptions that createFragments declares. These are printed rather than
            // rethrown, so onCreate still completes.
            this.tabsActivityManager = new TabsController(this);

            // Configure tab list content and bidirectional scroll sync;
            this.tabsActivityManager.setup(R.id.dices_tab_viewpager, R.id.dices_tab_layout);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dice, menu);

        MenuItem deleteMenuItem = menu.findItem(R.id.action_delete_dice_launch_history);
        deleteMenuItem.setOnMenuItemClickListener(this);

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clears the history adapter of item 1 and confirms with a toast. Returning false leaves
        // the event unconsumed, so the menu's usual item handling still runs.
        if (item.getItemId() == R.id.action_delete_dice_launch_history) {
            ((ModelListFragment) this.tabsActivityManager
                            .getViewPagerAdapter()
                            .getItem(1))
                            .adapter
                            .clearDiceLaunches();
            Toast.makeText(
                    DicesActivity.this,
                    getString(R.string.toast_dice_launch_history_deleted),
                    Toast.LENGTH_SHORT
            ).show();
        }
        return false;
    }

    @Override
    public void onDiceRolled(LaunchInfo launch, TextView textView) {
        // Add the launch to the history and show its result
        ModelListFragment historyModelsListFragment = (ModelListFragment) this.tabsActivityManager.getViewPagerAdapter().getItem(1);
        // Example: a launch with result 4 is appended to the history, the text view shows "4", and
        // the toast shows the result label followed by " 4".
        historyModelsListFragment.adapter.addDiceLaunch(launch);
        textView.setText(String.valueOf(launch.getLaunchResult()));

        Toast.makeText(
                DicesActivity.this,
                getString(R.string.toast_dice_launch_result_text)
                        + " " + String.valueOf(launch.getLaunchResult()),
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public TabLayout createTabLayout(int tabLayoutId, ViewPager tabViewPager, List<TabFragment> tabsContentList) {
        TabLayout tabLayout = findViewById(tabLayoutId);
        // The tab strip is bound to the pager first and then styled with the starwars asset font,
        // normal style and white text.
        tabLayout.setupWithViewPager(tabViewPager);
        TabsController.styleTabs(
                tabLayout,
                Typeface.createFromAsset(
                        getAssets(),
                        "fonts/starwars.ttf"
                ),
                Typeface.NORMAL,
                Color.WHITE
        );

        // This listener moves the tab selection and indicator as the user swipes between pages.
        tabViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        return tabLayout;
    }
}
