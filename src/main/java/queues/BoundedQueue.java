/*
 * A deque that enqueue keeps at no more than capacity items by dropping the oldest first. enqueue
 * holds the queue's monitor while it does this.
 */
package queues;

import java.util.ArrayDeque;

/**
 * Holds at most capacity items; past that, the oldest goes.
 */
public final class BoundedQueue extends ArrayDeque<Object> {
    public final int capacity;

    public BoundedQueue(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    public synchronized void enqueue(Object item) {
        // With capacity 2, enqueuing a, b and c leaves [b, c].
        if (size() >= this.capacity) {
            removeFirst();
        }
        addLast(item);
    }
}
