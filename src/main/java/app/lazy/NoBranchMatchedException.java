/*
 * Unchecked exception with no fields and only the implicit no-argument constructor.
 */
package app.lazy;

public class NoBranchMatchedException
    extends RuntimeException {
}
