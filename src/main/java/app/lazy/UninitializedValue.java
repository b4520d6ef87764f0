package app.lazy;

/**
 * Marker held by a lazy value until its initializer has run.
 */
final class UninitializedValue {
    /**
     * One shared instance: the private constructor allows no other, so identity comparison works.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();
    
    private UninitializedValue() {}
}
