/*
 * A read-only view over a list that FixedListBuilder copies for it; AbstractList makes add, set
 * and remove throw UnsupportedOperationException.
 */
package fixedlists;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list.
 */
public final class FixedCollection extends AbstractList<Object> {
    private final List<Object> items;

    FixedCollection(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
