/*
 * Lazy holder with no locking and no volatile fields: the first getValue runs the initializer,
 * stores the result and drops the initializer.
 */
package app.lazy;

import java.io.Serializable;

import app.lazy.support.functions.Producer;

public final class UnsafeLazy<T>
implements LazyValue<T>, Serializable {
    private Producer<? extends T> initializer;
    private Object _value;
    
    public UnsafeLazy( Producer<? extends T> initializer ) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
    }
    
    public boolean isInitialized() { return this._value != UninitializedValue.INSTANCE; }
    
    @Override
    public T getValue() {
        // If invoke throws, _value keeps the sentinel and the initializer stays set, so a later
        // call runs it again.
        if ( this._value == UninitializedValue.INSTANCE ) {
            this._value = this.initializer.invoke();
            this.initializer = null;
        }
        return (T) this._value;
    }
    
    @Override
    public String toString() {
        return isInitialized() ?
            String.valueOf( getValue() ) : "Lazy value not initialized yet.";
    }
}
