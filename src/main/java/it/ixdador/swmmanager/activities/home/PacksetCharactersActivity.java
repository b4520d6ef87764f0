/*
 * Shows the characters of one packset as tabs, one "All" tab followed by one tab per faction of
 * the packset, each a PackCharacterFragment with its own loader. TabsController is built on this
 * activity and set up with the pager, tab layout and app bar ids, and the tab-building methods
 * here are the TabsHost hooks it is given. A search submission stores a LIKE pattern in
 * cursorFilter, which is copied into the current fragment's arguments before its loader is
 * restarted, and the pager listeners do the same on every page change. For activity type 0 a
 * floating menu offers download, followed by a CSV import once the download finishes, and delete
 * through FileExistsTask, whose outcome returns in onResult.
 */
package it.ixdador.swmmanager.activities.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.fab.menu.FabMenuHelper;
import app.fab.menu.FabMenuProvider;
import app.ui.TabFragment;
import app.ui.TabsController;
import app.ui.TabsHost;
import app.ui.TabsPagerAdapter;

import it.ixdador.swmmanager.DownloadActivity;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.fragments.PackCharacterFragment;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.faction.InternalStorageUtils;
import it.ixdador.swmmanager.faction.PacksetFactions;
import it.ixdador.swmmanager.faction.StatusBarUtils;
import it.ixdador.swmmanager.task.CsvImportTask;
import it.ixdador.swmmanager.task.FileExistsTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PacksetCharactersActivity
        extends DownloadActivity
        implements TabsHost, FabMenuProvider, FileExistsTask.Callback,
        MaterialSearchView.OnQueryTextListener {
    private final static String TAG = PacksetCharactersActivity.class.getName();
    public Context context;
    /**
     * folderPath is the packsets root handed to the delete task; newFolderPath, its webp
     * subfolder, is both where the zip is downloaded and where the CSV import reads from.
     */
    private String folderPath, newFolderPath; // Folder paths used to store new packset
    /**
     * Null means no search filter; otherwise a LIKE pattern such as "%luke%". It is kept here so
     * the filter is reapplied when the user switches tabs.
     */
    private String cursorFilter;
    /**
     * Only set in onCreate, for activity type 0, and read by getMenu() to choose the menu's
     * visibility.
     */
    private boolean showFab = false;
    /**
     * Read from the "activity_type" extra (default 0), forced to 3 for the collection packset, and
     * passed to every fragment.
     */
    private int activityType;
    private Packset packset;
    private TabsController tabsActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pack_set);
        context = this;
        new DatabaseHelper(context);

        Intent callerIntent = getIntent();
        activityType = callerIntent.getIntExtra("activity_type", 0);
        // The caller must supply a Packset under "packset_obj", since its name is read straight
        // away.
        packset = (Packset) callerIntent.getSerializableExtra("packset_obj");

        // The collection is recognised by its name alone, ignoring case, so a packset whose name
        // equals the collection title is treated as the collection.
        if (packset.getName().compareToIgnoreCase(
                getString(R.string.title_activity_my_collection)) == 0) {
            activityType = 3;
        }

        // configure toolbar
        setupToolbar(true, R.id.toolbar_packset);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(packset.getName());
        }

        // If construction or setup throws, the error is only printed and the activity stays open
        // without working tabs.
        try {
            tabsActivityManager = new TabsController(this);
            tabsActivityManager.setupWithAppBar(R.id.packset_tab_viewpager,
                    R.id.packset_tab_layout,
                    R.id.appbar_layout_packset);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        // Both paths live under the app's private files directory.
        folderPath = context.getFilesDir() + File.separator + "swmapp/packsets";
        newFolderPath = context.getFilesDir() + File.separator
                + "swmapp/packsets/webp";

        // Show the fab menu only for activity type 0
        if (activityType == 0) {
            showFab = true;
            // The helper receives this activity as its FabMenuProvider, and getMenu() below builds
            // the buttons.
            new FabMenuHelper(this).getMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_packset, menu);
        // Configure the search info and add any event listeners
        MenuItem item = menu.findItem(R.id.action_search);
        // Linking the search view to the toolbar item lets that action open it, and submissions
        // arrive in onQueryTextSubmit.
        MaterialSearchView searchView =
                findViewById(R.id.search_view);
        searchView.setMenuItem(item);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public TabLayout createTabLayout(int tabLayoutRes,
                                    final ViewPager viewPager, final List<TabFragment> tabs) {
        TabLayout tabLayout = findViewById(tabLayoutRes);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.size(); i++) {
            // Tab i in the layout takes the icon of TabFragment i, so the pager adapter must hold the
            // tabs in the same order as this list.
            Drawable drawable = getResources().getDrawable(tabs.get(i).getTabIconId(), null);

            // Throws if the pager produced fewer tabs than the list holds, which requires the
            // adapter to have been filled from the same list.
            Objects.requireNonNull(tabLayout.getTabAt(i)).setIcon(drawable);

        }

        Typeface fontTypeface =
                Typeface.createFromAsset(getAssets(), "fonts/starwars.ttf");
        TabsController.styleTabs(tabLayout, fontTypeface, Typeface.NORMAL, Color.WHITE);
        // Keeps the tab indicator following swipes as well as taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast assumes every TabFragment built by createFragments() is a PackCharacterFragment.
                PackCharacterFragment tabFragment = (PackCharacterFragment) tabs.get(tab.getPosition());
                // change theme color accordingly to the faction tab chosen
                if (PreferenceManager.getDefaultSharedPreferences(context).
                        getBoolean("pref_key_sw_enable_tab_color", false)) {
                    Pair<Integer, Integer> colors =
                            PacksetFactions.getFactionColors(tabFragment.getTabTitle());
                    StatusBarUtils.applyBackground(tabsActivityManager.getTabLayout(),
                            colors.first);
                    StatusBarUtils.tintStatusBar(context, getWindow(),
                            colors.second);
                }

                // Restarted with null args and the fragment as callbacks, while the pager
                // listener's restart passes the arguments bundle holding cursor_filter.
                viewPager.setCurrentItem(tab.getPosition());

                // Reload the loader
                getSupportLoaderManager().restartLoader(tabFragment.getLoaderId(),
                        null, tabFragment);
            }
        });

        return tabLayout;
    }

    @Override
    public List<TabFragment> createFragments() {
        // Get the factions of the packset
        ArrayList<String> factionArray =
                new ArrayList<>(Arrays.asList(
                        PacksetFactions.getFactionsForPackset(context, packset.getTag())));

        // Put each faction in a new tab
        List<TabFragment> items = new ArrayList<TabFragment>();

        items.add(PackCharacterFragment.newInstance(0, getString(R.string.title_tab_all),
                R.drawable.ic_default_faction_logo, 10, activityType, packset));

        for (int i = 0; i < factionArray.size(); i++) {
            items.add(PackCharacterFragment.newInstance(i + 1, factionArray.get(i),
                    PacksetFactions.getFactionLogo(factionArray.get(i)), 10 + i + 1,
                    activityType, packset));
        }

        return items;
    }

    @Override
    public FloatingActionMenu getMenu() {
        FloatingActionMenu fabMenuPackset =
                findViewById(R.id.fab_menu_packset);

        if (showFab) {
            fabMenuPackset.setVisibility(View.VISIBLE);
        } else {
            fabMenuPackset.setVisibility(View.INVISIBLE);
        }

        fabMenuPackset.addMenuButton(
                FabMenuHelper.createMenuButton(context,
                        FloatingActionButton.SIZE_MINI,
                        R.color.colorAccent,
                        R.color.colorAccent,
                        R.color.colorAccent,
                        R.drawable.ic_download)
        );

        fabMenuPackset.addMenuButton(
                FabMenuHelper.createMenuButton(context,
                        FloatingActionButton.SIZE_MINI,
                        R.color.colorAccent,
                        R.color.colorAccent,
                        R.color.colorAccent,
                        R.drawable.ic_delete_24px)
        );

        // add listeners
        View downloadPacksFabListener = fabMenuPackset.getChildAt(0);
        downloadPacksFabListener.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // naming the file using the tag value instead of the packset name
                        String zipName = packset.getTag() + ".zip";
                        // check that the directory is successfully created
                        // to avoid to start the download if the directory cannot be created
                        if (InternalStorageUtils.ensureDirectory(newFolderPath)) {
                            showProgressDialog(context, getString(R.string.title_progress_bar),
                                    true, false);
                            // launch the background task to download the packset
                            startDownload(context, false, packset.getDropboxLink(),
                                    newFolderPath, zipName);
                        }
                    }
                }
        );

        // add listeners
        View deletePacksFabListener = fabMenuPackset.getChildAt(1);
        deletePacksFabListener.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context can be cast to the callback because it is this activity, so
                        // the task's result comes back in onResult.
                        new FileExistsTask(context, 0, (FileExistsTask.Callback) context)
                                .execute(folderPath, packset.getTag(), newFolderPath);
                    }
                }
        );

        return fabMenuPackset;
    }

    @Override
    public void onDownloadFinished(String filePath) {
        super.onDownloadFinished(filePath);
        // The import is keyed by the packset tag, the same tag used to name the downloaded zip.
        new CsvImportTask(context).execute(newFolderPath, packset.getTag());
    }

    @Override
    public void onResult(Boolean result) {
        // A false result shows nothing.
        if (result) {
            Toast.makeText(context, getString(R.string.toast_deletion_completed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public AppBarLayout findAppBar(int id) {
        return findViewById(id);
    }

    @Override
    public ViewPager findViewPager(int id) {
        return findViewById(id);
    }

    @Override
    public TabsPagerAdapter createAdapter(final List<TabFragment> tabs,
                                       final ViewPager viewPager) {
        // Tabs are added in list order, the same order createTabLayout uses to assign icons.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabs.size(); i++) {
            adapter.addTab(tabs.get(i));
        }

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // refresh current fragment's cursor
                PackCharacterFragment tabFragment = (PackCharacterFragment) adapter.getItem(viewPager.getCurrentItem());
                Bundle loaderArgs = tabFragment.getArguments();

                if (loaderArgs != null) {
                    loaderArgs.putString("cursor_filter", cursorFilter);
                }

                // reload the loader
                getSupportLoaderManager().restartLoader(tabFragment.getLoaderId(), loaderArgs, tabFragment.getLoaderCallbacks());
            }

            @Override
            public void onPageSelected(int i) {
                // refresh current fragment's cursor
                PackCharacterFragment tabFragment =
                        (PackCharacterFragment) tabsActivityManager.getViewPagerAdapter().getItem(viewPager.getCurrentItem());
                Bundle loaderArgs = tabFragment.getArguments();

                if (loaderArgs != null) {
                    loaderArgs.putString("cursor_filter", cursorFilter);
                }

                // reload the loader
                getSupportLoaderManager().restartLoader(tabFragment.getLoaderId(), loaderArgs, tabFragment.getLoaderCallbacks());
            }
        });

        return adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty query clears the filter to null; "vader" becomes "%vader%", matching any value
        // that contains it.
        cursorFilter = TextUtils.isEmpty(query) ? null : "%" + query + "%";

        // refresh current fragment's cursor
        PackCharacterFragment tabFragment =
                (PackCharacterFragment) tabsActivityManager.getViewPagerAdapter().getItem(tabsActivityManager.getViewPager().getCurrentItem());
        Bundle loaderArgs = tabFragment.getArguments();

        if (loaderArgs != null) {
            loaderArgs.putString("cursor_filter", cursorFilter);
        }

        // reload the loader
        getSupportLoaderManager().restartLoader(tabFragment.getLoaderId(), loaderArgs, tabFragment.getLoaderCallbacks());

        // Returning false does not mark the submit event as handled.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does not filter; the list changes only when the query is submitted.
        return true;
    }
}
