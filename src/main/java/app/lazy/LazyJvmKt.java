/*
 * Chooses which lazy holder backs a LazyValue, either by the given LazyInitMode or, by default,
 * the lock-based SynchronizedLazyImpl.
 */
package app.lazy;

import app.lazy.support.functions.Producer;

class LazyJvmKt {
    public static final <T> LazyValue<T> lazySynchronized( Producer<? extends T> initializer ) {
        // Mask 2 makes the constructor ignore the lock argument, so the holder locks on itself.
        return new SynchronizedLazyImpl( initializer,
            null,
            2,
            null );
    }
    
    public static final <T> LazyValue<T> lazyWithMode(
        LazyInitMode mode,
        Producer<? extends T> initializer ) {
        switch ( mode ) {
        case SYNCHRONIZED: return new SynchronizedLazyImpl( initializer,
            null,
            2,
            null );
        case PUBLICATION: return new UnsafeLazyImpl( initializer );
        case NONE: return new UnsafeLazy( initializer );
        default:
            throw ( new NoBranchMatchedException() );
        }
    }
}
