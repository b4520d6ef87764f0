package it.ixdador.swmmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;

import it.ixdador.swmmanager.activities.home.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared test helpers: let the paused main looper and background tasks run, and read screens. */
public final class TestSupport {
    private TestSupport() {}

    /** Runs the main looper (and its fake clock) until the condition holds, for at most ~10 s. */
    public static boolean waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of 10 ms of looper clock, about 10 s. The last check is returned so
        // callers can assert it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) idle();
        return done.getAsBoolean();
    }

    public static void idle() {
        try {
            // A real sleep gives background threads time to post their results; idleFor then runs
            // those posts on the paused main looper.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Builds the activity that the given one has just started, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        idle(); // dialog button clicks arrive through the main looper
        // Takes the intent off the queue; with none started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Picks a drawer item on a fresh home screen and builds the activity it starts. */
    public static <T extends Activity> T fromDrawer(int itemId, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view_main);
        // Calls the listener directly instead of opening the drawer and tapping.
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        return next(main, cls);
    }

    /**
     * FileProvider caches its roots in a static map, and Robolectric keeps static state across
     * tests while each test gets new storage folders: forget roots a former test cached.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Private field of androidx FileProvider, reached by reflection; a rename makes this throw
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The visible texts below a view, joined with '|'. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Hidden views and everything under them add nothing; every visible TextView adds a '|',
        // even when empty.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), sb);
    }
}
