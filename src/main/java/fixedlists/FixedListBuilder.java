package fixedlists;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items in order, nulls and duplicates included; build copies them, so adds after build
 * leave earlier lists unchanged.
 */
public final class FixedListBuilder {
    private final List<Object> items = new ArrayList<>();

    FixedListBuilder() {
    }

    public FixedListBuilder add(Object item) {
        this.items.add(item);
        return this;
    }

    public FixedCollection build() {
        return new FixedCollection(new ArrayList<>(this.items));
    }
}
