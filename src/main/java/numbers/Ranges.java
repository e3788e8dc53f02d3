/*
 * Clamps a value into [min, max]. If min exceeds max, the result is always min.
 */
package numbers;

public final class Ranges {
    private Ranges() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
