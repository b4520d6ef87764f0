/*
 * ContextTask that records a storage type normalized to 0 or 1.
 */
package app.task;

import android.content.Context;

public abstract class StorageTask
    extends ContextTask {
    private int storageType;
    
    public StorageTask( Context ctx, int storageType ) {
        super( ctx );
        // Any nonzero input, such as 5 or -1, is stored as 1.
        this.storageType =
            storageType == 0 ? 0 : 1;
    }
    
    public int getStorageType() { return this.storageType; }
}
