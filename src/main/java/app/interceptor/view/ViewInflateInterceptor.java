package app.interceptor.view;

import android.view.View;

import d.a.a.a.Interceptor;
import d.a.a.a.Request;
import d.a.a.a.Response;

public final class ViewInflateInterceptor implements Interceptor {

    /**
     * Creates the view with the request's view creator and returns it together with its class name,
     * or with the requested name when no view was created.
     *
     * @param chain the current chain
     * @return the created view and its name
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Request request = chain.getRequest();
        // The creator may return null; the name fallback below covers that case and the null view
        // is still passed on in the response.
        View view = request.getViewCreator().onCreateView(request.getParent(), request.getName(), request.getContext(), request.getAttrs());
        String name = request.getName();
        if (view != null) {
            // Reports the concrete class actually created, which can differ from the requested tag
            // name.
            name = view.getClass().getName();
        }
        return new Response(view, name, request.getContext(), request.getAttrs());
    }
}
