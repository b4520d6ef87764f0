/*
 * Constants shared by SWMManagerProvider and the loaders: one content authority and, for each of
 * three tables, a content URI and the column list used as the query projection.
 */
package it.ixdador.swmmanager.data;

import android.net.Uri;
import android.provider.BaseColumns;

public class SWMContract {

    /**
     * Each table's URI adds its table name as a single path segment to this base. These segments
     * are the same ones the provider's UriMatcher registers.
     */
    private static final Uri BASE_CONTENT_URI = Uri.parse("content://it.ixdador.swmmanager");

    /**
     * BaseColumns supplies the _ID constant that the provider uses in its id filters. That
     * constant sits alongside the plain "id" column listed in COLUMNS.
     */
    public static final class PacksetCharacters implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("packset_characters").build();
        /**
         * A query that passes this array as its projection gets the columns back in this order,
         * with points before name.
         */
        public static final String[] COLUMNS = {
                "id",
                "packset_tag",
                "character_index",
                "faction",
                "points",
                "name",
                "in_my_collection",
                "collection_character_quantity"
        };
    }

    public static final class SquadCharacters implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("squad_characters").build();
        public static final String[] COLUMNS = {
                "id",
                "squad_id",
                "packset_tag",
                "character_index",
                "character_quantity"
        };
    }

    public static final class Squads implements BaseColumns {
        public static final Uri CONTENT_URI =
            BASE_CONTENT_URI.buildUpon().appendPath("squads").build();
        public static final String[] COLUMNS = {
                "id",
                "squad_name",
                "squad_points",
                "squad_faction",
                "squad_max_points"
        };
    }
}
