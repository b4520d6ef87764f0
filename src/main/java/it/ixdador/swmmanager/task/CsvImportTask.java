package it.ixdador.swmmanager.task;

import android.content.Context;

import app.task.ContextTask;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.faction.InternalStorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Loads "<name>.csv" from the packset folder into the database, once per packset.
 */
public class CsvImportTask extends ContextTask {
    public CsvImportTask(Context context) {
        super(context);
    }

    private void importCsv(String internalPacksetsPath, String nameString) {
        String packsetFolder = internalPacksetsPath + File.separator + nameString;
        String fileString = nameString + ".csv";

        try {
            // Skips the import when any rows for this packset already exist, so rerunning it does
            // not duplicate characters.
            if (!DatabaseHelper.hasPackset(getContext(), nameString)) {
                List<String[]> csvData = InternalStorageUtils.readCsvRows(";", packsetFolder, fileString);
                for (String[] row : csvData) {
                    // Each row needs at least five ';' fields, with numbers in columns 1 and 4. A
                    // shorter row or a non-numeric value throws and stops the import mid-way.
                    PacksetCharacter packsetCharacter = new PacksetCharacter(
                            0L,
                            row[0],
                            Integer.valueOf(row[1]),
                            row[2],
                            row[3],
                            Integer.valueOf(row[4]),
                            false,
                            0);
                    DatabaseHelper.insertCharacter(getContext(), packsetCharacter);
                }
            }
        } catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Rows already inserted are removed, so a later download imports the packset again.
            DatabaseHelper.deleteCharactersByPackset(getContext(), nameString);
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        importCsv((String) objects[0], (String) objects[1]);
        return null;
    }
}
