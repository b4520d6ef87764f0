/*
 * Runs the inflate interceptors in list order: each chain holds the shared list, a position in it
 * and the request, and proceed gives the interceptor at that position a new chain one step further
 * on, which it may proceed on in turn.
 */
package app.interceptor.view;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;

import java.util.List;

public final class InterceptorChain implements Interceptor.Chain {

    private final List<Interceptor> interceptors;
    private final int index;
    private final InflateRequest request;

    public InterceptorChain(List<? extends Interceptor> interceptors, int index, InflateRequest request) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateRequest request() {
        return this.request;
    }

    @Override
    public InflateResult proceed(InflateRequest request) {
        // This is reached when the last interceptor also calls proceed; with two interceptors, the
        // chain at index 2 throws.
        if (index >= interceptors.size()) throw new AssertionError("no interceptors added to the chain");
        // Call the next interceptor in the chain.
        InterceptorChain next = new InterceptorChain(interceptors, index + 1, request);
        Interceptor interceptor = interceptors.get(index);
        return interceptor.intercept(next);
    }
}
