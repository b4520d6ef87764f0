package app.lazy;

/**
 * How a lazy value guards its initializer against concurrent first calls.
 */
public enum LazyInitMode {
    /**
     * With one thread, every mode runs the initializer once, and runs it again after it throws.
     */
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
