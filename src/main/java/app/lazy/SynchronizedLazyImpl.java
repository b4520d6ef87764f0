/*
 * Holds a value that is computed on first read under a lock, using double-checked locking over a
 * volatile field. That field starts as the UninitializedValue sentinel, and once a value is
 * published, later reads return it without locking.
 */
package app.lazy;

import java.io.Serializable;

import app.lazy.support.functions.Producer;
import app.lazy.support.internal.ConstructorMarker;

final class SynchronizedLazyImpl<T>
implements LazyValue<T>, Serializable {
    private Producer<? extends T> initializer;
    private volatile Object _value;
    private final Object lock;
    
    public SynchronizedLazyImpl( Producer<? extends T> initializer,
        Object lock ) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // A null lock falls back to this object, so anything that synchronizes on the holder
        // shares its monitor.
        this.lock = lock != null ? lock : this;
    }
    
    // bit 2 of the mask means the lock argument was left out
    public SynchronizedLazyImpl(
        Producer initializer,
        Object lock,
        int mask,
        ConstructorMarker marker )
        {
        // With mask 2 and any lock X, (2 & 2) != 0 is true, so null is passed and the holder locks
        // on itself.
        this( initializer,
            ( mask & 2 ) != 0 ? null : lock );
    }
    
    public boolean isInitialized() { return this._value != UninitializedValue.INSTANCE; }
    
    @Override
    public T getValue() {
        Object tempValue = this._value;
        // Fast path: once a value has been published, it is returned without taking the lock.
        if ( tempValue != UninitializedValue.INSTANCE ) return (T) tempValue;
        
        synchronized ( this.lock ) {
            // Re-reads the field under the lock, because another thread may have initialized it
            // between the first check and entering the block.
            Object typedValue = this._value;
            if ( typedValue == UninitializedValue.INSTANCE ) {
                typedValue = this.initializer.invoke();
                this._value = typedValue;
                // Dropping the initializer lets whatever it captured be collected; if invoke
                // throws, the sentinel stays and the next read runs the initializer again.
                this.initializer = null;
            }
            return (T) typedValue;
        }
    }
    
    @Override
    public String toString() {
        // Checks isInitialized first so that printing the holder never runs the initializer.
        return isInitialized() ?
            String.valueOf( getValue() ) : "Lazy value not initialized yet.";
    }
}
