/*
 * Exercises three helper libraries under Robolectric: LazyKt's lazy values in every init mode,
 * ShareBuilder's share intents caught through the activity shadow, and InterceptorChain with
 * ViewInflateInterceptor on viewpump inflate requests. Each test builds its own activity or
 * values, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.interceptor.view.InterceptorChain;
import app.interceptor.view.ViewInflateInterceptor;
import app.lazy.LazyInitMode;
import app.lazy.LazyKt;
import app.lazy.LazyValue;
import app.lazy.support.functions.Producer;
import app.share.ShareBuilder;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helper libraries' own public calls. */
@RunWith(RobolectricTestRunner.class)
public class HelperLibsTest {

    /** A null mode takes the one-argument lazy(producer). */
    private static <T> LazyValue<T> lazy(LazyInitMode mode, Producer<T> producer) {
        return mode == null ? LazyKt.lazy(producer) : LazyKt.lazy(mode, producer);
    }

    @Test
    public void lazyComputesOnceInEveryModeAndRetriesAfterAFailingInitializer() {
        // The null entry runs the one-argument overload, so the default mode gets the same checks
        // as the three explicit ones.
        for (LazyInitMode mode : new LazyInitMode[] {null, LazyInitMode.SYNCHRONIZED, LazyInitMode.PUBLICATION, LazyInitMode.NONE}) {
            AtomicInteger runs = new AtomicInteger();
            // Each run writes the counter into the result, so a second run would yield v2; reading
            // v1 twice with a count of 1 proves a single run.
            LazyValue<String> v = lazy(mode, () -> "v" + runs.incrementAndGet());
            assertFalse(v.isInitialized());
            // Before the first read toString gives a fixed message; afterwards it gives the value
            // itself.
            assertEquals("Lazy value not initialized yet.", v.toString());
            assertEquals(0, runs.get());
            assertEquals("v1", v.getValue());
            assertEquals("v1", v.getValue());
            assertEquals(mode + "", 1, runs.get());
            assertTrue(v.isInitialized());
            assertEquals("v1", v.toString());

            AtomicInteger tries = new AtomicInteger();
            // This initializer throws only on its first call, so a second read that returns ok
            // after two tries shows that a failure leaves the value uninitialized and that the
            // next read runs the initializer again.
            LazyValue<String> failing = lazy(mode, () -> {
                if (tries.incrementAndGet() == 1) throw new IllegalStateException("first");
                return "ok";
            });
            try {
                failing.getValue();
                fail(mode + ": the initializer's exception is passed on");
            } catch (IllegalStateException expected) {
                assertFalse(failing.isInitialized());
            }
            assertEquals("ok", failing.getValue());
            assertEquals(2, tries.get());
        }
    }

    @Test
    public void shareBuilderPutsStreamOrTextIntoTheChooser() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("content://it.ixdador.swmmanager.fileprovider/pdf/a.pdf");
        // The send intent is wrapped in a chooser whose title comes from setTitle; the stream,
        // type, subject and text sit on the inner intent.
        ShareBuilder.create(a).setStream(uri, "application/pdf")
                .setSubject("subject").setText("body").setTitle("Pick").share();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Pick", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/pdf", send.getType());
        assertEquals("subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", send.getStringExtra(Intent.EXTRA_TEXT));

        // Calling setType after setStream must leave no stream extra and keep the given type, as
        // the checks below require.
        ShareBuilder.create(a).setStream(uri, "application/pdf").setType("text/plain").share();
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void interceptorChainCreatesTheViewOrKeepsTheNameAndFailsPastTheEnd() {
        Context ctx = Robolectric.buildActivity(Activity.class).setup().get();
        // Forwards the unchanged request to the next interceptor in the list.
        Interceptor passOn = chain -> chain.proceed(chain.request());
        InflateRequest made = InflateRequest.builder().name("TextView").context(ctx)
                .fallbackViewCreator((parent, name, context, attrs) -> new TextView(context)).build();
        // Starting at index 0, passOn hands over to ViewInflateInterceptor, which builds the view
        // through the fallback creator; the result carries the full class name, not the short name
        // that was requested.
        InflateResult result = new InterceptorChain(Arrays.asList(passOn, new ViewInflateInterceptor()), 0, made)
                .proceed(made);
        assertTrue(result.view() instanceof TextView);
        assertEquals(TextView.class.getName(), result.name());
        assertSame(ctx, result.context());

        // A fallback creator that returns null must give a result with no view and with the
        // requested name kept as is.
        InflateRequest none = InflateRequest.builder().name("my.Missing").context(ctx)
                .fallbackViewCreator((parent, name, context, attrs) -> null).build();
        result = new InterceptorChain(Collections.singletonList(new ViewInflateInterceptor()), 0, none).proceed(none);
        assertNull(result.view());
        assertEquals("my.Missing", result.name());

        try {
            // With passOn as the only interceptor, its proceed call steps past the end of the
            // list, which raises an AssertionError carrying a fixed message.
            new InterceptorChain(Collections.singletonList(passOn), 0, made).proceed(made);
            fail("proceeding past the last interceptor must fail");
        } catch (AssertionError e) {
            assertEquals("no interceptors added to the chain", e.getMessage());
        }
    }
}
