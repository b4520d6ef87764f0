/*
 * Base AsyncTask that holds its Context only weakly, so getContext can return null once the
 * Context has been garbage collected.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class ContextTask
    extends AsyncTask<Object, Void, Object> {
    private WeakReference<Context> contextReference;
    
    public ContextTask( Context ctx ) {
        this.contextReference = new WeakReference<>( ctx );
    }
    
    protected Context getContext() { return this.contextReference.get(); }
}
