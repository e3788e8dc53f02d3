/*
 * An ArrayList whose capacity is only a starting size; it grows past it as values are added.
 */
package collect;

import java.util.ArrayList;

/**
 * The values under one key, in the order they were added.
 */
public final class ValuesBuilder extends ArrayList<Object> {
    ValuesBuilder(int capacity) {
        super(capacity);
    }
}
