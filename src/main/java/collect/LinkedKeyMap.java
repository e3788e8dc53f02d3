/*
 * An insertion-ordered LinkedHashMap made only through create; like LinkedHashMap it accepts null
 * keys and values.
 */
package collect;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order.
 */
public final class LinkedKeyMap extends LinkedHashMap<Object, Object> {
    private LinkedKeyMap() {
    }

    public static LinkedKeyMap create() {
        return new LinkedKeyMap();
    }
}
