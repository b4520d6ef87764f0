/*
 * Starts the file host first, then creates, starts and resumes MainActivity in one Robolectric
 * setup call. It lets the app settle, renders the decor view into a bitmap saved as a PNG, and
 * walks the view tree to print what is visible.
 */
package it.ixdador.swmmanager;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.ixdador.swmmanager.activities.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. Android would start MyApp and then the
 * launcher activity; this builds MainActivity the same way, draws its window to
 * target/screen.png and prints the texts on screen. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        filehost.FileHost.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten milliseconds of real sleep plus ten of main looper time, repeated a hundred times,
        // gives about one second for background threads to finish and for the work they post back
        // to run.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file goes under target relative to the working directory; FileOutputStream throws if
        // that directory is missing.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(decor);
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Depth-first walk; a view that is not VISIBLE hides its whole subtree, so text inside a gone
     * or invisible container is never printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
