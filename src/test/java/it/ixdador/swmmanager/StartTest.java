/*
 * Robolectric test of the home screen: it expects 22 packset cells, the same count as the tags in
 * PacksetRulesTest, then taps the toolbar's navigation button and redraws the window until the
 * drawer reports open.
 */
package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import it.ixdador.swmmanager.activities.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeShowsThePacksetGridAndTheDrawerOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_main);
        assertEquals(22, grid.getAdapter().getCount());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout_main);
        Toolbar toolbar = activity.findViewById(R.id.model_tb);
        toolbar.getChildAt(1).performClick(); // the drawer toggle's navigation button
        // An off-screen 360×640 bitmap gives the redraws a canvas to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        assertTrue(TestSupport.waitFor(() -> {
            activity.getWindow().getDecorView().draw(canvas); // the slide advances as it is drawn
            return drawer.isDrawerOpen(GravityCompat.START);
        }));
    }
}
