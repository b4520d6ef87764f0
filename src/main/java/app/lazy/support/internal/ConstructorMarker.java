package app.lazy.support.internal;

/**
 * Marks the synthetic constructors that take a default-argument mask.
 */
public final class ConstructorMarker {
    /**
     * No instance can be made outside this class, so callers can only pass null for a parameter of
     * this type.
     */
    private ConstructorMarker() {}
}
