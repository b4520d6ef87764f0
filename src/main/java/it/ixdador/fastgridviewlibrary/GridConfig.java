package it.ixdador.fastgridviewlibrary;

import android.content.Context;

/**
 * Grid layout: the number of columns, the width to height ratio of a cell and the spacing
 * around it; a cell is as wide as the screen divided by the columns.
 */
public class GridConfig implements ImageProvider {
    private int columns = 1;
    private float widthRatio = 1f;
    private float heightRatio = 1f;
    private int spacing = 0;

    /**
     * Spacing is in dp. Columns and widthRatio must not be zero, because both are divisors.
     */
    public void setLayout(int columns, float widthRatio, float heightRatio, int spacing) {
        this.columns = columns;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.spacing = spacing;
    }

    @Override
    public int getCellWidth(Context context) {
        // Integer division drops the remainder: 1080 px over 7 columns gives 154 px per cell.
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    @Override
    public float getCellRatio() {
        // Height over width: width 4 and height 3 give 0.75.
        return heightRatio / widthRatio;
    }

    @Override
    public int getCellSpacing(Context context) {
        // Converts dp to px: 8 dp at density 2.0 gives 16 px.
        return Math.round(spacing * context.getResources().getDisplayMetrics().density);
    }
}
