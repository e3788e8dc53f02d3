/*
 * Keeps an expected key count and an untyped map field that stays null until something fills it.
 */
package measurement;

/**
 * Collects values under names; map is created on first insert.
 */
public final class MultimapBuilder {
    public final int expectedKeys;
    public Object map;

    public MultimapBuilder(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }
}
