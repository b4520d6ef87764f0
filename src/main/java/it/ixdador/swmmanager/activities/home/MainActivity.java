/*
 * Home screen with a two-column grid of packset logos and a navigation drawer. onCreate stores the
 * context and click listener, builds the toolbar and drawer, then fills the grid from
 * PacksetFactions.getPacksets. The same list is kept so onItemClick can map a grid position back
 * to its Packset and open PacksetCharactersActivity. Drawer items start the other screens, open a
 * web page or share the store link, and a back press closes an open drawer before leaving.
 */
package it.ixdador.swmmanager.activities.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.share.ShareBuilder;
import app.ui.BaseNavActivity;

import com.google.android.material.navigation.NavigationView;

import it.ixdador.fastgridviewlibrary.GridConfig;
import it.ixdador.fastgridviewlibrary.ImageGridAdapter;
import it.ixdador.fastgridviewlibrary.glide.GlideImageLoader;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.activities.drawer.BuilderActivity;
import it.ixdador.swmmanager.activities.drawer.DicesActivity;
import it.ixdador.swmmanager.activities.drawer.DisclaimerActivity;
import it.ixdador.swmmanager.activities.drawer.MapsActivity;
import it.ixdador.swmmanager.activities.drawer.MyCollectionActivity;
import it.ixdador.swmmanager.activities.drawer.PdfSquadsActivity;
import it.ixdador.swmmanager.activities.drawer.RulesActivity;
import it.ixdador.swmmanager.activities.drawer.SettingsActivity;
import it.ixdador.swmmanager.activities.drawer.ShowCaseActivity;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.faction.PacksetFactions;

import java.util.List;

public class MainActivity extends BaseNavActivity
        implements NavigationView.OnNavigationItemSelectedListener, ImageGridAdapter.OnItemClickListener {

    /**
     * Returned by setupDrawer in onCreate; onBackPressed and onNavigationItemSelected both depend
     * on it.
     */
    private DrawerLayout drawerLayout;
    /**
     * Null until setupPacksetGrid runs; its order is the grid's order, which onItemClick relies
     * on.
     */
    private List<Packset> packsets;
    /**
     * Set in onCreate, together with mContext, before setupPacksetGrid hands both to the adapter.
     */
    private ImageGridAdapter.OnItemClickListener mClickListener;
    private Context mContext;

    /**
     * Initializes and sets the logo adapter with the image and name of each packset.
     * The packset list is kept so that a clicked logo can be matched to its packset.
     */
    public void setupPacksetGrid() {

        final GridView gridView = findViewById(R.id.gv_main);
        gridView.setNumColumns(2);

        GridConfig gridConfig = new GridConfig();
        gridConfig.setLayout(2, 1.8f, 1f, 2);
        ImageGridAdapter adapter = new GlideImageLoader(mContext, gridConfig, mClickListener);

        // A null list leaves the grid empty, so no click can index into it.
        packsets = PacksetFactions.getPacksets(mContext, false);

        if (packsets != null) {
            // Items are added in list order, so grid position n shows packsets.get(n).
            for (Packset p : packsets)
                adapter.addItem(p.getImageId(), p.getName());
        }

        gridView.setAdapter(adapter);
    }

    /**
     * This method is called when a user chooses a packset.
     * Launch a new PacksetCharactersActivity
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as the list index.
        Packset packset = packsets.get(position);
        Intent packsetIntent = new Intent(getApplicationContext(), PacksetCharactersActivity.class);
        packsetIntent.putExtra("packset_obj", packset);
        // A single packset opens with type 0; the all-collection item below uses type 2 with a
        // placeholder Packset.
        packsetIntent.putExtra("activity_type", 0);
        startActivity(packsetIntent);
    }

    /**
     * Handling back press. If drawer is opened, close the drawer.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = MainActivity.this;
        // The activity receives its own grid clicks.
        mClickListener = MainActivity.this;

        // setupDrawer receives the toolbar from setupNestedToolbar, so the app bar is built first.
        drawerLayout = setupDrawer(setupNestedToolbar(false, R.id.app_bar_layout_main, R.id.model_tb),
                R.id.drawer_layout_main, R.id.nav_view_main);

        setupPacksetGrid();
    }

    /**
     * Handling NavigationView drawer events
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent mIntent;
        switch (menuItem.getItemId()) {
            case R.id.nav_guide:
                mIntent = new Intent(this, ShowCaseActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_rules:
                mIntent = new Intent(this, RulesActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_maps:
                mIntent = new Intent(this, MapsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_dices:
                mIntent = new Intent(this, DicesActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_builder:
                mIntent = new Intent(this, BuilderActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_pdf_squads:
                mIntent = new Intent(this, PdfSquadsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_my_collection:
                mIntent = new Intent(this, MyCollectionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_all_collection:
                mIntent = new Intent(this, PacksetCharactersActivity.class);
                // The placeholder carries only the all-collection title, with empty strings and
                // zero elsewhere, the same pair SquadActivity sends.
                Packset packset = new Packset(getString(R.string.nd_action_all_collection), "", 0, "");
                mIntent.putExtra("packset_obj", packset);
                mIntent.putExtra("activity_type", 2);
                startActivity(mIntent);
                break;
            case R.id.nav_follow_me:
                // Opens the external page in whatever app handles a view intent for this URL.
                mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-page/"));
                startActivity(mIntent);
                break;
            case R.id.nav_disclaimer:
                mIntent = new Intent(this, DisclaimerActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_settings:
                mIntent = new Intent(this, SettingsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.nav_share:
                // Shares the store link as text/html, with the title from resources.
                ShareBuilder
                        .create(mContext)
                        .setType("text/html")
                        .setTitle(mContext.getString(R.string.share_intent_title))
                        .setText("https://store.example/apps/details?id=app.example")
                        .share();
                break;
        }
        // Runs for every item, matched or not; returning true marks the selection as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
