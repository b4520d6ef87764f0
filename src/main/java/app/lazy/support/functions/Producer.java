/*
 * Supplies a value on demand through one no-argument invoke call.
 */
package app.lazy.support.functions;

public interface Producer<T> {
    T invoke();
}
