/*
 * Lazy holder that publishes its value by compare-and-set instead of a lock. Several threads may
 * run the initializer at once, but only the first value stored is ever returned. After a
 * successful store the initializer is cleared, so later callers skip it.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.lazy.support.functions.Producer;
import app.lazy.support.internal.ConstructorMarker;

final class UnsafeLazyImpl<T>
implements LazyValue<T>, Serializable {
    public static final LazyCompanion Companion = new LazyCompanion( null );
    // looks up the "_value" field by name for compare-and-set publication
    private final static AtomicReferenceFieldUpdater<UnsafeLazyImpl,
        Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater( UnsafeLazyImpl.class,
            Object.class,
            "_value" );
    private volatile Producer<? extends T> initializer;
    /**
     * Must stay volatile and keep this name, because the updater finds the field by name and field
     * updaters require a volatile field.
     */
    private volatile Object _value;
    private final Object finalValue;
    
    public UnsafeLazyImpl( Producer<? extends T> initializer ) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        this.finalValue = UninitializedValue.INSTANCE;
    }
    
    public boolean isInitialized() { return this._value != UninitializedValue.INSTANCE; }
    
    @Override
    public T getValue() {
        Object tempValue = this._value;
        if ( tempValue != UninitializedValue.INSTANCE ) return (T) tempValue;
        
        // A null initializer means another thread already won the compare-and-set, so _value
        // already holds the result.
        Producer<? extends T> initializerValue = this.initializer;
        if ( initializerValue != null ) {
            T newValue = initializerValue.invoke();
            // Swaps only while the field still holds the sentinel; a thread that loses the race
            // discards its own newValue and falls through to return the winner's value.
            if ( valueUpdater.compareAndSet( this,
                UninitializedValue.INSTANCE,
                newValue ) ) {
                this.initializer = null;
                return newValue;
            }
        }
        return (T) _value;
    }
    
    @Override
    public String toString() {
        return isInitialized() ?
            String.valueOf( getValue() ) : "Lazy value not initialized yet.";
    }
    
    public static final class LazyCompanion {
        private LazyCompanion() {}
        
        public LazyCompanion( ConstructorMarker marker ) {
            this();
        }
    }
}
