/*
 * Robolectric tests for the home screen's navigation drawer. Each test selects a menu item on a
 * freshly built MainActivity, then either follows the started intent or gets the screen through
 * TestSupport, and checks what that screen shows or does. Dice rolls are checked against the
 * toast, the history list and the menu action that clears it. The settings switch is checked
 * through its shared preference and through the tint it causes on a packset screen. The guide's
 * slides, the disclaimer layout, the screen titles and the follow and share intents complete the
 * set.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import it.ixdador.swmmanager.activities.drawer.DicesActivity;
import it.ixdador.swmmanager.activities.drawer.DisclaimerActivity;
import it.ixdador.swmmanager.activities.drawer.SettingsActivity;
import it.ixdador.swmmanager.activities.drawer.ShowCaseActivity;
import it.ixdador.swmmanager.activities.home.MainActivity;
import it.ixdador.swmmanager.activities.home.PacksetCharactersActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The drawer's dice, settings, guide, disclaimer, follow and share jobs. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /** Chooses a drawer item on a fresh home screen and returns the intent it starts. */
    private static Intent fromDrawer(int itemId) {
        // A new activity for each call keeps earlier selections from leaving started intents in
        // its queue. The assertion requires the drawer handler to report the item as handled, and
        // the returned intent is whatever the handler started: the chooser itself, in the case of
        // share.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view_main);
        assertTrue(main.onNavigationItemSelected(nav.getMenu().findItem(itemId)));
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(int itemId, Class<T> cls) {
        // Unlike fromDrawer, this gets an activity of class cls through TestSupport.fromDrawer,
        // then calls TestSupport.idle before the test reads its views.
        T activity = TestSupport.fromDrawer(itemId, cls);
        TestSupport.idle();
        return activity;
    }

    private static String text(View row, int id) {
        // Throws ClassCastException when id names a view that is not a TextView, and
        // NullPointerException when row lacks that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void diceRollsIntoTheHistoryNewestFirstAndTheMenuClearsIt() {
        DicesActivity a = open(R.id.nav_dices, DicesActivity.class);
        TabLayout tabs = a.findViewById(R.id.dices_tab_layout);
        // Two tabs, launcher first and history second, with labels taken from string resources.
        assertEquals(2, tabs.getTabCount());
        assertEquals(a.getString(R.string.title_fragment_dice_launch), tabs.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.title_fragment_dice_launch_history), tabs.getTabAt(1).getText().toString());

        TextView result = a.findViewById(R.id.tv_dice_result);
        a.findViewById(R.id.btn_dice_launch).performClick();
        String first = result.getText().toString();
        int rolls = 1;
        // A d20 can repeat, so rolling continues until the shown result changes; the cap of 50
        // stops a stuck result from looping forever and lets assertNotEquals fail instead. rolls
        // counts every click, the first included, since each adds a history row.
        do { // roll until the result differs, so the order of the rows shows
            a.findViewById(R.id.btn_dice_launch).performClick();
            rolls++;
        } while (result.getText().toString().equals(first) && rolls < 50);
        String last = result.getText().toString();
        assertNotEquals(first, last);
        int value = Integer.parseInt(last);
        assertTrue(value >= 1 && value <= 20);
        // The toast is the resource text, a space, then the result, so a roll of 17 ends in " 17".
        assertEquals(a.getString(R.string.toast_dice_launch_result_text) + " " + last, ShadowToast.getTextOfLatestToast());

        RecyclerView history = a.findViewById(R.id.model_rv);
        TestSupport.idle();
        // One row per roll: after 5 rolls the adapter holds 5 items.
        assertEquals(rolls, history.getAdapter().getItemCount());
        // Newest first: child 0 holds the last roll and position rolls - 1 the first, which is why
        // the two had to differ.
        View top = history.getChildAt(0);
        assertEquals("d20", text(top, R.id.model_tv_dice_type));
        assertEquals(last, text(top, R.id.model_tv_dice_launch_result));
        // The date reads as hh:mm:ss - dd-month-yyyy, where the month is any run of non-space
        // characters; the date text itself is the failure message.
        assertTrue(text(top, R.id.model_tv_date), text(top, R.id.model_tv_date).matches("\\d\\d:\\d\\d:\\d\\d - \\d\\d-\\S+-\\d{4}"));
        assertEquals(first, text(history.findViewHolderForAdapterPosition(rolls - 1).itemView, R.id.model_tv_dice_launch_result));

        Toolbar toolbar = a.findViewById(R.id.toolbar_dices);
        // The delete action runs through the toolbar menu as a tap would, and must empty the
        // adapter and show its own toast.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete_dice_launch_history, 0);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.toast_dice_launch_history_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchSavesTheTabColourThePacksetScreenUses() {
        SettingsActivity s = open(R.id.nav_settings, SettingsActivity.class);
        Switch sw = s.findViewById(R.id.lt_sw_color_tabs_settings).findViewById(R.id.model_sw);
        // Starts unchecked because each test begins with no stored value for
        // pref_key_sw_enable_tab_color; the click must write true, and a new settings screen must
        // read it back as checked.
        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("pref_key_sw_enable_tab_color", false));
        Switch again = open(R.id.nav_settings, SettingsActivity.class).findViewById(R.id.model_sw);
        assertTrue(again.isChecked());

        // The packset screen (Rebel Storm from the home grid) now tints for the chosen faction tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_main);
        // The adapter builds the first cell directly, and clicking it fires the listener the
        // adapter set, which starts the packset screen whose intent is used below.
        grid.getAdapter().getView(0, null, grid).performClick(); // the cell's own click listener
        PacksetCharactersActivity p = Robolectric
                .buildActivity(PacksetCharactersActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = p.findViewById(R.id.packset_tab_layout);
        // Tab 0 is All, so tab 1 is the first faction; with the setting on, selecting it sets the
        // status bar to the rebels' dark colour.
        assertEquals("rebels", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(p.getColor(R.color.colorRebelsPrimaryDark), p.getWindow().getStatusBarColor());
    }

    @Test
    public void guideShowsEightSlidesAndDoneOrSkipCloseIt() {
        ShowCaseActivity g = open(R.id.nav_guide, ShowCaseActivity.class);
        // titles and pictures are parallel arrays indexed by slide; slides 3 and 4 share one
        // picture under different titles.
        int[] titles = {R.string.slider_packsets_title, R.string.slider_packset_title,
                R.string.slider_packset_search_title, R.string.slider_packset_card_view_title1,
                R.string.slider_packset_card_view_title2, R.string.slider_builder_title1,
                R.string.slider_builder_title2, R.string.slider_squad_title};
        int[] pictures = {R.drawable.showcase_packsets, R.drawable.showcase_packset,
                R.drawable.showcase_packset_search, R.drawable.showcase_packset_card_view,
                R.drawable.showcase_packset_card_view, R.drawable.showcase_navigation_bar,
                R.drawable.showcase_builder, R.drawable.showcase_squad};
        List<Fragment> slides = g.getSlides();
        assertEquals(8, slides.size());
        for (int i = 0; i < 8; i++) {
            // Each page is made current and idled before its slide is read, so the fragment's view
            // exists when getView is called.
            g.getPager().setCurrentItem(i);
            TestSupport.idle();
            View slide = slides.get(i).getView();
            assertEquals(g.getString(titles[i]), text(slide, R.id.title));
            ImageView picture = slide.findViewById(R.id.image);
            // getCreatedFromResId gives the drawable resource the image was loaded from.
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        g.findViewById(R.id.done).performClick();
        assertTrue(g.isFinishing());

        // Skip needs its own guide screen, because the first one is already finishing after done.
        ShowCaseActivity skipped = open(R.id.nav_guide, ShowCaseActivity.class);
        skipped.findViewById(R.id.skip).performClick();
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void disclaimerShowsItsTextUnderItsToolbar() {
        DisclaimerActivity d = open(R.id.nav_disclaimer, DisclaimerActivity.class);
        View bar = d.findViewById(R.id.app_bar_layout_disclaimer);
        // The toolbar sits inside the included app bar layout under the id model_tb.
        assertTrue(bar.findViewById(R.id.model_tb) instanceof Toolbar);
        // The whole window's text, gathered by TestSupport.texts from the decor view, is searched
        // for the disclaimer string.
        String all = TestSupport.texts(d.getWindow().getDecorView());
        assertTrue(all, all.contains(d.getString(R.string.disclaimer_text)));
        // The body is the app bar's next sibling; after layout its top must be at or below the
        // bar's bottom, and the bar must have a height.
        View body = ((android.view.ViewGroup) bar.getParent()).getChildAt(1);
        assertTrue(body.getTop() >= bar.getBottom() && bar.getHeight() > 0);
    }

    @Test
    public void eachDrawerScreenIsTitledByItsItem() throws ClassNotFoundException {
        // Eight items, each opening a screen whose action bar title must equal the item's menu
        // title.
        int[] items = {R.id.nav_rules, R.id.nav_maps, R.id.nav_dices, R.id.nav_builder, R.id.nav_pdf_squads,
                R.id.nav_my_collection, R.id.nav_disclaimer, R.id.nav_settings};
        // This activity is only read for menu titles; fromDrawer builds a separate activity for
        // each item.
        NavigationView nav = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.nav_view_main);
        for (int item : items) {
            Intent intent = fromDrawer(item);
            // The target class is loaded by name, and asSubclass throws ClassCastException unless
            // it is an AppCompatActivity, which getSupportActionBar needs.
            Class<? extends AppCompatActivity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
            AppCompatActivity screen = Robolectric.buildActivity(cls, intent).setup().get();
            assertEquals(nav.getMenu().findItem(item).getTitle(), screen.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void followOpensThePageAndShareOffersTheStoreLink() {
        Intent follow = fromDrawer(R.id.nav_follow_me);
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://social.example/app-page/", follow.getDataString());

        // Share wraps an ACTION_SEND intent in a chooser: the chooser carries the
        // share_intent_title text, and the wrapped intent carries the store link as text/html
        // EXTRA_TEXT.
        Intent chooser = fromDrawer(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_intent_title),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        assertEquals("https://store.example/apps/details?id=app.example", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
