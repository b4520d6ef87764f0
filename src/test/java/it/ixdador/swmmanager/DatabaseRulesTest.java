/*
 * Checks DatabaseHelper's squad-character and character lookups and the content provider's URI
 * rules against the Robolectric application's database. Table contents are compared through
 * SquadJobsTest.dump, which renders each row as its chosen columns joined by slashes and ended by
 * a semicolon. One string therefore captures ids, order and values.
 */
package it.ixdador.swmmanager;

import static it.ixdador.swmmanager.SquadJobsTest.dump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.data.SWMContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    /**
     * Each test starts from empty tables, which the zero quantity at the start and the ids
     * counting from 1 rely on.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private static final Uri SQUAD_CHARACTERS = SWMContract.SquadCharacters.CONTENT_URI;

    @Test
    public void squadQuantityReadsTheFirstRowAndReplaceMergesDuplicates() {
        // The arguments after the tag are character index, then squad id, then quantity, as the
        // dump below shows: the insert of rs, 2, 1, 5 becomes squad 1, index 2.
        assertEquals(0, DatabaseHelper.getCharacterQuantity(ctx, "rs", 1, 1));
        DatabaseHelper.insertSquadCharacter(ctx, "rs", 1, 1, 2);
        DatabaseHelper.insertSquadCharacter(ctx, "rs", 2, 1, 5);
        DatabaseHelper.insertSquadCharacter(ctx, "rs", 1, 1, 3);
        DatabaseHelper.insertSquadCharacter(ctx, "rs", 1, 2, 7);
        DatabaseHelper.insertSquadCharacter(ctx, "cs", 1, 1, 9);
        // Two rows exist for rs index 1 in squad 1, with quantities 2 and 3; the lookup returns 2,
        // the first row's value.
        assertEquals(2, DatabaseHelper.getCharacterQuantity(ctx, "rs", 1, 1));
        assertEquals(5, DatabaseHelper.getCharacterQuantity(ctx, "rs", 2, 1));
        assertEquals(7, DatabaseHelper.getCharacterQuantity(ctx, "rs", 1, 2));
        assertEquals(9, DatabaseHelper.getCharacterQuantity(ctx, "cs", 1, 1));
        assertEquals(0, DatabaseHelper.getCharacterQuantity(ctx, "rs", 3, 1));
        // A tag must match in full, so r does not find the rs rows.
        assertEquals(0, DatabaseHelper.getCharacterQuantity(ctx, "r", 1, 1));

        // every copy of the character in that squad counts, and one row is left for it
        DatabaseHelper.replaceSquadCharacter(ctx, "rs", 1, 1);
        // no row of that character: nothing is written
        DatabaseHelper.replaceSquadCharacter(ctx, "rs", 4, 1);
        // Row 3, the duplicate, is gone, and row 1 keeps its id with the merged quantity; no row
        // was added for index 4.
        assertEquals("1/1/rs/1/6;2/1/rs/2/5;4/2/rs/1/7;5/1/cs/1/9;",
                dump(SQUAD_CHARACTERS, "id", "squad_id", "packset_tag", "character_index", "character_quantity"));
    }

    @Test
    public void findCharacterMatchesTagAndIndex() {
        assertNull(DatabaseHelper.findCharacter(ctx, "rs", 1));
        for (String[] c : SquadJobsTest.RS)
            DatabaseHelper.insertCharacter(ctx, new PacksetCharacter(0, "rs", Integer.parseInt(c[0]), c[1], c[2],
                    Integer.parseInt(c[3]), true, 2));
        PacksetCharacter found = DatabaseHelper.findCharacter(ctx, "rs", 2);
        assertEquals("2 rs 2 empire Patrol Trooper 8 true 2", found.getId() + " " + found.getPacksetTag() + " "
                + found.getIndex() + " " + found.getFaction() + " " + found.getName() + " " + found.getPoints() + " "
                + found.getInMyCollection() + " " + found.getQuantity());
        // A missing index, a tag prefix and a tag with no inserted characters all give null rather
        // than an empty character.
        assertNull(DatabaseHelper.findCharacter(ctx, "rs", 5));
        assertNull(DatabaseHelper.findCharacter(ctx, "r", 2));
        assertNull(DatabaseHelper.findCharacter(ctx, "cs", 1));
    }

    @Test
    public void providerTellsTableFromRowAndRejectsUnknownUris() {
        ContentResolver resolver = ctx.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("squad_name", "Alpha");
        // Insert returns the table uri with the new row id appended, counting from 1.
        assertEquals(Uri.parse("content://it.ixdador.swmmanager/squads/1"),
                resolver.insert(SWMContract.Squads.CONTENT_URI, values));
        assertEquals(Uri.parse("content://it.ixdador.swmmanager/squads/2"),
                resolver.insert(SWMContract.Squads.CONTENT_URI, values));
        Uri second = Uri.parse(SWMContract.Squads.CONTENT_URI + "/2");

        values.put("squad_name", "Beta");
        // A table-wide update is refused; updates go only through row uris.
        assertThrows(UnsupportedOperationException.class,
                () -> resolver.update(SWMContract.Squads.CONTENT_URI, values, null, null));
        // a row uri updates that row whatever the selection says
        assertEquals(1, resolver.update(second, values, "_id=?", new String[]{"1"}));
        assertEquals("1/Alpha;2/Beta;", dump(SWMContract.Squads.CONTENT_URI, "id", "squad_name"));
        // query and delete on a row uri reach that row alone
        assertEquals("2/Beta;", dump(second, "id", "squad_name"));
        assertEquals(1, resolver.delete(second, null, null));
        assertEquals("1/Alpha;", dump(SWMContract.Squads.CONTENT_URI, "id", "squad_name"));

        Uri unknown = Uri.parse("content://it.ixdador.swmmanager/maps");
        assertThrows(UnsupportedOperationException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(unknown, values));
        // The unknown path is refused in its row form too, and by each of the four operations.
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(Uri.parse(unknown + "/1"), values, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(unknown, null, null));
    }
}
