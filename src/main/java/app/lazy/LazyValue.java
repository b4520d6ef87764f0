package app.lazy;

/**
 * A value computed on first access by a Producer.
 */
public interface LazyValue<T> {
    T getValue();
    
    /**
     * Stays false after the initializer throws, so the next getValue retries.
     */
    boolean isInitialized();
}
