/*
 * Factory for ValuesBuilder lists with an initial capacity.
 */
package collect;

public final class ValueLists {
    private ValueLists() {
    }

    public static ValuesBuilder builderWithCapacity(int capacity) {
        return new ValuesBuilder(capacity);
    }
}
