/*
 * Robolectric tests of the rules that choose which characters a packset tab lists, and of the
 * fixed packset and faction tables. The first test stores three characters in two packsets,
 * creates the host activity, and then calls query once per case. Each call builds a tab fragment,
 * sets its search text, and runs the fragment's CursorLoader on the test thread. It compares the
 * selection, the arguments, the sort order and the row count in a single string. The second test
 * walks the square and round packset lists in step and checks each entry's name, image, download
 * link and factions. It also checks the fallbacks for unknown tags and factions.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.faction.PacksetFactions;
import it.ixdador.swmmanager.fragments.PackCharacterFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PacksetRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only in the first test, just before the first call to query; query adds its
     * fragment to this activity, so calling query before that throws a NullPointerException.
     */
    private FragmentActivity host;

    @After
    public void settle() {
        // Thirty rounds of idle give the main looper about 300 ms of real and fake time after each
        // test.
        for (int i = 0; i < 30; i++) TestSupport.idle(); // loaders end inside the test (see PacksetJobsTest)
    }

    /** The query a tab of the given type, title and search builds: "selection args sort -> rows". */
    private String query(int type, String tab, String filter) {
        // The packset passed has the tag rs, so the types that filter by packset show [.., rs] in
        // the expected strings.
        PackCharacterFragment f = PackCharacterFragment.newInstance(0, tab, 0, 10 + type,
                type, new Packset("Rebel Storm", "rs", 0, ""));
        // commitNow attaches the fragment at once, before a loader is created from it.
        host.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
        // The search text is written into the arguments after the fragment is created, so
        // onCreateLoader reads it when called just below; a null or empty search adds no LIKE
        // clause.
        f.getArguments().putString("cursor_filter", filter);
        CursorLoader loader = (CursorLoader) f.onCreateLoader(0, null);
        try (Cursor c = loader.loadInBackground()) {
            // A null sort order prints as "null"; type 2 prints an empty selection and "[]" rather
            // than null.
            return loader.getSelection() + " " + Arrays.toString(loader.getSelectionArgs()) + " "
                    + loader.getSortOrder() + " -> " + c.getCount();
        }
    }

    @Test
    public void theCharacterQueryFollowsTypeTabAndSearch() {
        // Of these rows, only Scout Alpha (rs, rebels, 12 points) and Droid Captain (cs) are
        // owned, which gives the counts below.
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0, "rs", 1, "rebels", "Scout Alpha", 12, true, 1));
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0, "rs", 2, "empire", "Patrol Trooper", 8, false, 0));
        DatabaseHelper.insertCharacter(app, new PacksetCharacter(0, "cs", 1, "separatists", "Droid Captain", 9, true, 2));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 0: one packset
        assertEquals("packset_tag=? [rs] null -> 2", query(0, "All", null));
        // The search fills both LIKE arguments, so "%12%" matches Scout Alpha through its points
        // and not its name.
        assertEquals("faction=? AND packset_tag=? AND (name LIKE ? OR points LIKE ?) [rebels, rs, %12%, %12%] null -> 1",
                query(0, "rebels", "%12%"));
        // 1: the owned characters of one packset
        assertEquals("packset_tag=? AND in_my_collection=? [rs, 1] null -> 1", query(1, "All", null));
        // The only empire character in rs is not owned, so the count is 0.
        assertEquals("faction=? AND packset_tag=? AND in_my_collection=? [empire, rs, 1] null -> 0", query(1, "empire", ""));
        // 2: every character, by faction; the "All" tab's search stands alone, a tab without title has none
        assertEquals(" [] faction ASC -> 3", query(2, "All", null));
        assertEquals("(name LIKE ? OR points LIKE ?) [%Droid%, %Droid%] faction ASC -> 1", query(2, "All", "%Droid%"));
        assertEquals("faction=? AND (name LIKE ? OR points LIKE ?) [rebels, %a%, %a%] faction ASC -> 1",
                query(2, "rebels", "%a%"));
        // With no tab title, the search "%a%" is dropped and all 3 rows come back.
        assertEquals(" [] faction ASC -> 3", query(2, null, "%a%"));
        // 3: every owned character
        assertEquals("in_my_collection=? AND (name LIKE ? OR points LIKE ?) [1, %Capt%, %Capt%] null -> 1",
                query(3, "All", "%Capt%"));
        // Type 3 is not limited to the rs packset passed in, so the separatists character from cs
        // is counted.
        assertEquals("faction=? AND in_my_collection=? [separatists, 1] null -> 1", query(3, "separatists", null));
    }

    @Test
    public void everyPacksetHasItsNameImagesAndFactionsAndUnknownsFallBack() {
        Resources res = app.getResources();
        Set<String> factions = new HashSet<>(Arrays.asList(PacksetFactions.allFactions));
        List<Packset> square = PacksetFactions.getPacksets(app, false), round = PacksetFactions.getPacksets(app, true);
        Set<String> tags = new HashSet<>();
        for (int i = 0; i < square.size(); i++) {
            Packset p = square.get(i);
            assertTrue(tags.add(p.getTag()));
            assertEquals(p.getName(), PacksetFactions.getPacksetName(app, p.getTag()));
            // The two lists are paired by position: the i-th round image must be named like the
            // square one plus "_rounded".
            assertEquals(res.getResourceEntryName(p.getImageId()) + "_rounded",
                    res.getResourceEntryName(round.get(i).getImageId()));
            assertTrue(p.getDropboxLink(), p.getDropboxLink().startsWith(
                    "https://downloads.example/packsets/" + p.getTag().toUpperCase() + ".zip"));
            String[] ownArray = PacksetFactions.getFactionsForPackset(app, p.getTag());
            // A known tag gets its own array, not the shared allFactions array.
            assertNotSame(p.getTag(), PacksetFactions.allFactions, ownArray);
            List<String> own = Arrays.asList(ownArray);
            assertTrue(p.getTag(), factions.containsAll(own));
            // A packset's factions contain no duplicates; the tag and the list name the failure.
            assertEquals(p.getTag() + own, own.size(), new HashSet<>(own).size());
        }
        // 22 distinct tags, the same count as the home grid in StartTest.
        assertEquals(22, tags.size());
        assertArrayEquals(new String[] {"rebels", "empire", "fringe"}, PacksetFactions.getFactionsForPackset(app, "rs"));
        // Tag lookup is case-sensitive: "RS" falls back to allFactions itself.
        assertSame(PacksetFactions.allFactions, PacksetFactions.getFactionsForPackset(app, "RS"));
        assertEquals("Unknown", PacksetFactions.getPacksetName(app, "zz"));

        Set<Integer> colours = new HashSet<>(), darks = new HashSet<>(), logos = new HashSet<>();
        for (String f : PacksetFactions.allFactions) {
            colours.add(PacksetFactions.getFactionColors(f).first);
            darks.add(PacksetFactions.getFactionColors(f).second);
            logos.add(PacksetFactions.getFactionLogo(f));
        }
        // The defaults are added so that a faction mapped to a default id would leave a set one
        // short of 11.
        colours.add(R.color.colorPrimary);
        darks.add(R.color.colorPrimaryDark);
        logos.add(R.drawable.ic_default_faction_logo);
        // each faction has its own colours and logo, none of them the default
        assertEquals(Arrays.asList(11, 11, 11), Arrays.asList(colours.size(), darks.size(), logos.size()));
        assertEquals(Pair.create(R.color.colorPrimary, R.color.colorPrimaryDark), PacksetFactions.getFactionColors("jawas"));
        // "Empire" is not "empire", so it gets the default logo, just as the unknown "jawas" gets
        // the default colours.
        assertEquals(R.drawable.ic_default_faction_logo, PacksetFactions.getFactionLogo("Empire"));
    }
}
