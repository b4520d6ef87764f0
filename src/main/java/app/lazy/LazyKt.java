/*
 * Public entry points for lazy values: the one-argument lazy always uses the synchronized holder,
 * and the two-argument form lets the caller pick an implementation by LazyInitMode.
 */
package app.lazy;

import app.lazy.support.functions.Producer;

public final class LazyKt
    extends LazyKtBase {
    public static final <T> LazyValue<T> lazy( Producer<? extends T> initializer ) {
        return LazyJvmKt.lazySynchronized( initializer );
    }
    
    public static final <T> LazyValue<T> lazy(
        LazyInitMode mode,
        Producer<? extends T> initializer ) {
        return LazyJvmKt.lazyWithMode( mode, initializer );
    }
}
