/*
 * Serves the three SQLite tables of DatabaseHelper through content URIs. Each operation first maps
 * the URI to a code with a shared UriMatcher. A code ending in 00 addresses a whole table and one
 * ending in 01 addresses a single row, whose numeric last segment becomes an _id filter. Inserts
 * on a whole-table URI then copy the new row id into the "id" column through updateRowWithId.
 * Writes notify the content resolver on the URI they were called with, and query registers its
 * cursor on that same URI, so loaders observing it reload after changes.
 */
package it.ixdador.swmmanager.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Content provider for the three tables under authority it.ixdador.swmmanager; codes x00 match a
 * whole table and x01 a single row by numeric id.
 */
public class SWMManagerProvider extends ContentProvider {
    /**
     * Set in onCreate, and every other operation relies on it.
     */
    private DatabaseHelper mDbHelper;
    /**
     * Built once when the class loads and shared by all instances. Codes are 100/200/300 for
     * tables and 101/201/301 for rows.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * The "#" wildcard matches only a numeric segment, so a URI such as squads/abc gets NO_MATCH.
     * The CRUD methods then throw UnsupportedOperationException for it.
     */
    public static UriMatcher buildUriMatcher() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("it.ixdador.swmmanager", "packset_characters", 100);
        uriMatcher.addURI("it.ixdador.swmmanager", "squad_characters", 200);
        uriMatcher.addURI("it.ixdador.swmmanager", "squads", 300);

        uriMatcher.addURI("it.ixdador.swmmanager", "packset_characters/#", 101);
        uriMatcher.addURI("it.ixdador.swmmanager", "squad_characters/#", 201);
        uriMatcher.addURI("it.ixdador.swmmanager", "squads/#", 301);

        return uriMatcher;
    }

    /**
     * Fills the "id" column with the row id that insert returned. It adds id=newId to the caller's
     * ContentValues, which changes that object, and writes the same values again to the row whose
     * _ID equals newId. For example, an insert returning 7 leads to an update of that row with
     * id=7 and the argument "7". All three callers pass one of the three listed table names.
     */
    private void updateRowWithId(SQLiteDatabase db, long newId, ContentValues values, String table) {
        String whereClause = null;
        switch (table) {
            case "packset_characters":
                whereClause = SWMContract.PacksetCharacters._ID + "=?";
                values.put("id", newId);
                break;
            case "squad_characters":
                whereClause = SWMContract.SquadCharacters._ID + "=?";
                values.put("id", newId);
                break;
            case "squads":
                whereClause = SWMContract.Squads._ID + "=?";
                values.put("id", newId);
                break;
        }

        db.update(table, values, whereClause, new String[] { String.valueOf(newId) });
    }

    /**
     * Accepts both table and row URIs. For a table URI the caller's selection is used as given.
     * For a row URI it is replaced by the id filter.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        String tableToDeleteFrom;
        switch (sUriMatcher.match(uri)) {
            case 100:
            case 101:
                tableToDeleteFrom = "packset_characters";
                break;
            case 200:
            case 201:
                tableToDeleteFrom = "squad_characters";
                break;
            case 300:
            case 301:
                tableToDeleteFrom = "squads";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // A single-row uri (x01) deletes only the row its id names, as update does.
        if (sUriMatcher.match(uri) % 100 == 1) {
            selection = SWMContract.Squads._ID + "=?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        rowsDeleted = db.delete(tableToDeleteFrom, selection, selectionArgs);

        // Notifies observers when a whole-table delete ran with no selection, even if it removed 0
        // rows, or when any row was removed.
        if (selection == null || rowsDeleted != 0) {
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // TODO: Implement this to handle requests for the MIME type of the data
        // at the given URI.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Returns the table's content URI with the new row id appended, for example squads/7 for row
     * 7. A failed insert throws instead of returning. For a row URI (x01), the id in the URI is
     * ignored: it inserts like the table URI but skips updateRowWithId.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        final int match = sUriMatcher.match(uri);
        Uri returnUri;

        switch (match) {
            case 100:
                long packsetCharacterId = db.insert("packset_characters", null, values);
                // Runs before the id check, so updateRowWithId receives the raw insert result.
                updateRowWithId(db, packsetCharacterId, values, "packset_characters");
                if ( packsetCharacterId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.PacksetCharacters.CONTENT_URI, packsetCharacterId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            case 101:
                long packsetCharId = db.insert("packset_characters", null, values);
                if ( packsetCharId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.PacksetCharacters.CONTENT_URI, packsetCharId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            case 200:
                long squadCharacterId = db.insert("squad_characters", null, values);
                updateRowWithId(db, squadCharacterId, values, "squad_characters");
                if ( squadCharacterId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.SquadCharacters.CONTENT_URI, squadCharacterId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            case 201:
                long squadCharId = db.insert("squad_characters", null, values);
                if ( squadCharId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.SquadCharacters.CONTENT_URI, squadCharId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            case 300:
                long squadsId = db.insert("squads", null, values);
                updateRowWithId(db, squadsId, values, "squads");
                if ( squadsId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.Squads.CONTENT_URI, squadsId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            case 301:
                long squadId = db.insert("squads", null, values);
                if ( squadId > 0 ) {
                    returnUri = ContentUris.withAppendedId(SWMContract.Squads.CONTENT_URI, squadId);
                } else {
                    throw new UnsupportedOperationException("Unable to insert rows into: " + uri);
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Observers are notified on the URI passed in, not on the returned row URI.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return returnUri;
    }

    /**
     * Only builds the helper. Returning true reports a successful start.
     */
    @Override
    public boolean onCreate() {
        this.mDbHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Uses a readable database and honours the caller's projection, selection and sort order for
     * table URIs.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor cursor;

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String tableToQuery;
        switch (sUriMatcher.match(uri)) {
            case 100:
            case 101:
                tableToQuery = "packset_characters";
                break;
            case 200:
            case 201:
                tableToQuery = "squad_characters";
                break;
            case 300:
            case 301:
                tableToQuery = "squads";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // A single-row uri (x01) reads only the row its id names, as update does.
        if (sUriMatcher.match(uri) % 100 == 1) {
            selection = SWMContract.Squads._ID + "=?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        cursor = db.query(tableToQuery, projection, selection, selectionArgs, null, null, sortOrder);

        if (getContext() != null) {
            // Ties the cursor to this URI, so the notifyChange calls in insert, update and delete
            // on the same URI mark it as changed.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Handles only single-row URIs. The caller's selection and arguments are ignored in favour of
     * the id from the URI, and table URIs throw.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int rowsUpdated = 0;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        switch (sUriMatcher.match(uri)) {
            case 101:
                rowsUpdated = db.update("packset_characters", values, SWMContract.Squads._ID + "=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))});
                break;
            case 201:
                rowsUpdated = db.update("squad_characters", values, SWMContract.Squads._ID + "=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))});
                break;
            case 301:
                rowsUpdated = db.update("squads", values, SWMContract.Squads._ID + "=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))});
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // No notification is sent when the id matched no row.
        if (rowsUpdated != 0) {
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return rowsUpdated;
    }
}
