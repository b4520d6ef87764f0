package it.ixdador.fastgridviewlibrary;

import android.content.Context;

/**
 * Gives the grid adapter the layout of its cells.
 */
public interface ImageProvider {
    int getCellWidth(Context context);

    /**
     * Cell image height divided by width.
     */
    float getCellRatio();

    int getCellSpacing(Context context);
}
