package it.ixdador.swmmanager.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Static helpers for accessing the app local storage
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** Version number to upgrade database version */
    private static final int DATABASE_VERSION = 1;
    /** Name of the database file */
    private static final String DATABASE_NAME = "it.ixdador.swmmanager_db";

    /**
     * Build a content values for the packset_characters table
     * @param character The character
     * @return The populated content values object
     */
    private static ContentValues characterValues(PacksetCharacter character) {
        // Keys must match the packset_characters column names created in createTable, since the
        // values go straight into that table.
        ContentValues values = new ContentValues();
        values.put("packset_tag", character.getPacksetTag());
        values.put("character_index", character.getIndex());
        values.put("faction", character.getFaction());
        values.put("points", character.getPoints());
        values.put("name", character.getName());
        // No "id" or "_id" is put, so the row key is left to the table's AUTOINCREMENT and the
        // "id" column is never set here.
        values.put("in_my_collection", character.getInMyCollection());
        values.put("collection_character_quantity", character.getQuantity());
        return values;
    }

    /**
     * Build a content values for the squads tables
     * @param squad The squad
     * @return The populated content values object
     */
    private static ContentValues squadValues(Squad squad){
        // The squad id is not put, so an insert gets a fresh _id and an update keeps the row
        // chosen by the URI.
        ContentValues values = new ContentValues();
        values.put("squad_name", squad.getName());
        values.put("squad_points", squad.getPoints());
        values.put("squad_faction", squad.getFactionName());
        values.put("squad_max_points", squad.getMaxPoints());

        return values;
    }

    /**
     * Build a content values for the squad_characters table
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     * @param characterQuantity The character quantity
     * @return The populated content values object
     */
    private static ContentValues squadCharacterValues(String packsetTag,
                                               int characterIndex,
                                               long squadId,
                                               int characterQuantity){

        // No row id is put; the caller picks the target row through the URI on update, or lets
        // AUTOINCREMENT assign it on insert.
        ContentValues values = new ContentValues();
        values.put("packset_tag", packsetTag);
        values.put("character_index", characterIndex);
        values.put("squad_id", squadId);
        values.put("character_quantity", characterQuantity);
        return values;
    }

    /**
     * Create a new SQLite database with given name
     * @param context The application context
     */
    public DatabaseHelper(Context context) {
        // A null cursor factory means the default cursors are used; raising DATABASE_VERSION
        // triggers onUpgrade, which drops every table.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Create a table in the given database
     * @param db The database
     * @param tableName The table name
     */
    private void createTable(SQLiteDatabase db, String tableName){

        // The table name is concatenated into the SQL, so only the three literal names from
        // onCreate are passed.
        String createQuery = "CREATE TABLE " + tableName + "(";

        // A name outside the three cases leaves the column list empty and yields "CREATE TABLE
        // name();", which SQLite rejects.
        switch (tableName){

            case "packset_characters":
                // Each table has both an autoincrement "_id" and a separate "id" column; lookups
                // by URI and "_id=?" use "_id".
                createQuery += "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                               "id LONG ," +
                               "packset_tag TEXT ," +
                               "character_index INTEGER ," +
                               "faction TEXT ," +
                               "points INTEGER ," +
                               "name TEXT, " +
                               "in_my_collection INTEGER, " +
                               "collection_character_quantity INTEGER";
                break;

            case "squad_characters":
                createQuery += "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                               "id LONG ," +
                               "squad_id LONG ," +
                               "packset_tag TEXT ," +
                               "character_index INTEGER, " +
                               "character_quantity INTEGER";
                break;


            case "squads":
                createQuery += "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "id LONG ," +
                        "squad_name TEXT ," +
                        "squad_points INTEGER ," +
                        "squad_faction TEXT," +
                        "squad_max_points INTEGER";
                break;
        }

        // Every case ends its column list without a trailing comma so this closing parenthesis
        // completes valid SQL.
        createQuery += ");";

        db.execSQL(createQuery);
    }

    /**
     * Delete the characters of a given packset
     * @param context The application context
     * @param packsetTag The packset tag
     */
    public static void deleteCharactersByPackset(Context context, String packsetTag){

        // Remove items
        context.getContentResolver().delete(SWMContract.PacksetCharacters.CONTENT_URI, "packset_tag=?", new String[]{packsetTag});
    }

    /**
     * Delete a given squad
     * @param context The application context
     * @param id The squad id
     */
    public static void deleteSquad(Context context, long id){

        // Child squad_characters rows go first so no rows keep a squad_id whose squad has been
        // removed.
        deleteSquadCharactersBySquad(context, id);

        // Remove item
        context.getContentResolver().delete(Uri.parse(SWMContract.Squads.CONTENT_URI + "/" + id), "_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Remove a squad character by a given id
     * @param context The application context
     * @param characterId The squad character id
     */
    public static void deleteSquadCharacterById(Context context, long characterId){
        // remove item
        context.getContentResolver().delete(Uri.parse(SWMContract.SquadCharacters.CONTENT_URI + "/" + characterId), "_id=?", new String[]{String.valueOf(characterId)});

    }
    /**
     * Remove all the characters attached to a squad
     * @param context The application context
     * @param squadId The squad id
     */
    private static void deleteSquadCharactersBySquad(Context context, long squadId){

        // remove items
        context.getContentResolver().delete(SWMContract.SquadCharacters.CONTENT_URI, "squad_id=?", new String[]{String.valueOf(squadId)});
    }

    /**
     * Sum the quantities of all the entries of a given squad matching a given packset and character index
     * @param context The application context
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     * @return The number of instance of a given character on the squad
     */
    private static int countCharacterQuantity(Context context, String packsetTag, int characterIndex, long squadId){

        // number of squad character with a given id
        int result = 0;

        // query database
        Cursor cursor = context.getContentResolver().query(SWMContract.SquadCharacters.CONTENT_URI, null, null, null, null, null);

        // result found
        if (cursor != null && cursor.moveToFirst()) {
            // The whole squad_characters table is scanned and filtered in Java rather than through
            // a selection clause, so cost grows with every squad's rows.
            do {

                // cursor reference on items
                long sid = cursor.getLong(cursor.getColumnIndex("squad_id"));
                int charQuantity = cursor.getInt(cursor.getColumnIndex("character_quantity"));
                int characterIdx = cursor.getInt(cursor.getColumnIndex("character_index"));
                // A null packset_tag in a row would throw on compareTo below.
                String tag = cursor.getString(cursor.getColumnIndex("packset_tag"));

                // match packset, character index and squad
                if (sid == squadId && characterIdx == characterIndex && tag.compareTo(packsetTag) == 0){

                    // increment results
                    result += charQuantity;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        // Zero means no matching rows. Example: rows with quantities 2 and 3 for the same squad,
        // tag and index give 5.
        return result;
    }

    /**
     * Get a given packset character matching given packset tag and character index
     * @param context The application context
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @return The packset character, or null if none matches
     */
    public static PacksetCharacter findCharacter(Context context, String packsetTag, int characterIndex){

        // query all characters
        Cursor c = queryCharacters(context, null);

        // queryCharacters can return null from the resolver, which would throw here.
        if (c.moveToFirst()){
            do {

                // extract character information
                long id = c.getLong(c.getColumnIndex("id"));
                String charTag = c.getString(c.getColumnIndex("packset_tag"));
                int characterIdx = c.getInt(c.getColumnIndex("character_index"));
                String faction = c.getString(c.getColumnIndex("faction"));
                String name = c.getString(c.getColumnIndex("name"));
                int points = c.getInt(c.getColumnIndex("points"));
                int collectionCharacterQuantity = c.getInt(c.getColumnIndex("collection_character_quantity"));
                // Only a stored 1 counts as true; any other value, including null read as 0, gives
                // false.
                Boolean inMyCollection = c.getInt(c.getColumnIndex("in_my_collection")) == 1;

                if (charTag.compareTo(packsetTag) == 0 &&
                    characterIdx == characterIndex) {
                    // The first row matching tag and index wins.
                    c.close();
                    return new PacksetCharacter(id, charTag, characterIdx, faction, name, points, inMyCollection, collectionCharacterQuantity);
                }

            } while (c.moveToNext());

        }
        c.close();

        // Null means no character matched, including when the table is empty.
        return null;
    }

    /**
     * Get the quantity of the first entry of a character in a given squad
     * @param context The application context
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     * @return The number of characters present in a squad
     */
    public static int getCharacterQuantity(Context context, String packsetTag, int characterIndex, long squadId){

        // query for items
        Cursor cursor = context.getContentResolver().query(SWMContract.SquadCharacters.CONTENT_URI, null, null, null, null, null);

        // result found
        if (cursor != null && cursor.moveToFirst()) {
            // Unlike countCharacterQuantity, this returns the first match only, so duplicate rows
            // for one character are not summed.
            do {

                // cursor reference on items
                long sid = cursor.getLong(cursor.getColumnIndex("squad_id"));
                int charQuantity = cursor.getInt(cursor.getColumnIndex("character_quantity"));
                int characterIdx = cursor.getInt(cursor.getColumnIndex("character_index"));
                String tag = cursor.getString(cursor.getColumnIndex("packset_tag"));

                // match packset, character index and squad
                if (sid == squadId && characterIdx == characterIndex && tag.compareTo(packsetTag) == 0){
                    cursor.close();
                    return charQuantity;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        // Zero is returned both for no match and for a null or empty cursor.
        return 0;
    }

    /**
     * Insert a given character into packset table
     * @param context The application context
     * @param character The packset character
     */
    public static void insertCharacter(Context context, PacksetCharacter character){

        // fill content values
        ContentValues values = characterValues(character);

        // insert values
        context.getContentResolver().insert(SWMContract.PacksetCharacters.CONTENT_URI, values);

    }

    /**
     * Insert a given squad into squads table
     * @param context The application context
     * @param squad The squad information
     */
    public static void insertSquad(Context context, Squad squad){

        // fill content value
        ContentValues values = squadValues(squad);

        // insert into table
        context.getContentResolver().insert(SWMContract.Squads.CONTENT_URI, values);
    }

    /**
     * Insert a combination of squad/character into squad_characters table
     * @param context The application context
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     * @param characterQuantity The character quantity
     */
    public static void insertSquadCharacter(Context context, String packsetTag,
                                 int characterIndex,
                                 long squadId,
                                 int characterQuantity){

        // fill content values
        ContentValues values = squadCharacterValues(packsetTag, characterIndex, squadId, characterQuantity);

        // insert row
        context.getContentResolver().insert(SWMContract.SquadCharacters.CONTENT_URI, values);
    }

    /**
     * Check if a given packset exists in the database
     * @param context The application context
     * @param packsetTag The packset tag
     * @return True if packset exists, False otherwise
     */
    public static boolean hasPackset(Context context, String packsetTag){

        // Extract the character information by querying database
        Cursor c = queryCharacters(context, null);

        // Every character row is read just to compare tags; a null cursor from the resolver would
        // throw.
        if (c.moveToFirst()) {
            do {
                String charTag = c.getString(c.getColumnIndex("packset_tag"));

                // check if tag match
                if (charTag.compareTo(packsetTag) == 0) {
                    c.close();
                    return true;
                }
            } while (c.moveToNext());
        }
        c.close();

        // False also covers an empty packset_characters table.
        return false;
    }

    /**
     * Query database for packset characters (all or matching a condition)
     * @param context The application context
     * @param selection Optional selection
     * @return A matching cursor on the data
     */
    private static Cursor queryCharacters(Context context, String selection){

        // The selection is passed without arguments, so any value must be a complete SQL
        // condition.
        return context.getContentResolver().query(SWMContract.PacksetCharacters.CONTENT_URI, null, selection, null, null, null);
    }

    /**
     * Update the database attributes of a given character
     * @param context The application context
     * @param character The packset character
     */
    public static void updateCharacter(Context context, PacksetCharacter character){

        // fill content values
        ContentValues values = characterValues(character);

        // find package/row id
        Uri uri = Uri.parse(SWMContract.PacksetCharacters.CONTENT_URI + "/" + character.getId());

        // update database
        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * Update the database attributes of a given squad
     * @param context The application context
     * @param squad The squad
     */
    public static void updateSquad(Context context, Squad squad){

        // fill content values
        ContentValues values = squadValues(squad);

        // find package/row id
        Uri uri = Uri.parse(SWMContract.Squads.CONTENT_URI + "/" + squad.getId());

        // update database
        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * Update the database attributes of a given squad/packset/character combination
     * @param context The application context
     * @param id the row index
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     * @param characterQuantity The character quantity
     */
    public static void updateSquadCharacter(Context context, long id,  String packsetTag,
                                 int characterIndex,
                                 long squadId,
                                 int characterQuantity){

        // fill content values
        ContentValues values = squadCharacterValues(packsetTag, characterIndex, squadId, characterQuantity);

        // find package/row id
        Uri uri = Uri.parse(SWMContract.SquadCharacters.CONTENT_URI + "/" + id);

        // update database
        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * Update squad/character/packset combination and place it as single instance on squad
     * @param context The application context
     * @param packsetTag The packset tag
     * @param characterIndex The character index
     * @param squadId The squad id
     */
    public static void replaceSquadCharacter(Context context, String packsetTag,
                                             int characterIndex,
                                             long squadId){

        // query for all character
        Cursor cursor = context.getContentResolver().query(SWMContract.SquadCharacters.CONTENT_URI, null, null, null, null, null);

        // result found
        boolean firstCharacter = true;
        // characterId is only meaningful once firstCharacter turns false; the 0 default is never
        // written back.
        long characterId = 0;
        // Later duplicates are collected and deleted after the scan so the cursor is not altered
        // while being iterated.
        List<Long> characterIdsToBeDeleted = new ArrayList<>();
        // All squad_characters rows are read and matched in Java against squad, index and tag.
        if (cursor != null && cursor.moveToFirst()) {
            do {

                // cursor reference on items
                long sid = cursor.getLong(cursor.getColumnIndex("squad_id"));
                int characterIdx = cursor.getInt(cursor.getColumnIndex("character_index"));
                String tag = cursor.getString(cursor.getColumnIndex("packset_tag"));

                // match packset, character index and squad
                if (sid == squadId &&
                    characterIdx == characterIndex &&
                    tag.compareTo(packsetTag) == 0){

                    // remember first item
                    if (firstCharacter) {
                        firstCharacter = false;
                        // The "id" column holds the row's _id, which the provider copies into it
                        // on insert, so deletes and updates below can address the row by it.
                        characterId = cursor.getLong(cursor.getColumnIndex("id"));
                    }
                    else
                        characterIdsToBeDeleted.add(cursor.getLong(cursor.getColumnIndex("id")));
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed before deletes and updates run through the resolver.
        if (cursor != null) cursor.close();

        // The count is taken before the duplicates are deleted, so it sums every matching row,
        // then adds one. Example: rows with quantities 2 and 1 become one row of 4.
        int characterQuantity = countCharacterQuantity(context, packsetTag, characterIndex, squadId) + 1;

        // remove doubled items
        for (long id : characterIdsToBeDeleted)
            deleteSquadCharacterById(context, id);

        // update database
        if (!firstCharacter){
            // With no match nothing is inserted or updated.
            updateSquadCharacter(context, characterId, packsetTag, characterIndex, squadId, characterQuantity);
        }
    }

    /**
     * Create database tables when database does not exist in app
     * @param db The sqlite database connection object
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create the tables
        createTable(db, "packset_characters");
        // Order does not matter here because the tables declare no foreign keys.
        createTable(db, "squad_characters");
        createTable(db, "squads");
    }

    /**
     * Delete existing database and re-create a fresh one in case of upgrade
     * @param db The sqlite database connection object
     * @param oldVersion The version of the old database
     * @param newVersion The new version of the database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //Drop existing table
        db.execSQL("DROP TABLE IF EXISTS packset_characters");
        // All stored packsets, squads and squad characters are lost on upgrade; there is no data
        // migration.
        db.execSQL("DROP TABLE IF EXISTS squad_characters");
        db.execSQL("DROP TABLE IF EXISTS squads");
        //Recreate the table
        onCreate(db);
    }
}
