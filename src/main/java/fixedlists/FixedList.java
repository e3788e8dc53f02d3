/*
 * Entry point that hands out a new FixedListBuilder.
 */
package fixedlists;

public final class FixedList {
    private FixedList() {
    }

    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }
}
