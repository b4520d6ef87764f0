package app.interceptor.view;

import android.view.View;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;

public final class ViewInflateInterceptor implements Interceptor {

    /**
     * Creates the view with the request's view creator and returns it together with its class name,
     * or with the requested name when no view was created.
     *
     * @param chain the current chain
     * @return the created view and its name
     */
    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        InflateRequest request = chain.request();
        // The creator may return null; the name fallback below covers that case and the null view
        // is still passed on in the response.
        View view = request.fallbackViewCreator().onCreateView(request.parent(), request.name(), request.context(), request.attrs());
        String name = request.name();
        if (view != null) {
            // Reports the concrete class actually created, which can differ from the requested tag
            // name.
            name = view.getClass().getName();
        }
        return new InflateResult(view, name, request.context(), request.attrs());
    }
}
