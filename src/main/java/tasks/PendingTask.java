/*
 * Collects completion listeners under a lock and runs them when complete is called; a listener
 * added later runs at once instead.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later; each listener is called once the task completes, at once when it
 * already has.
 */
public final class PendingTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    public Object result;

    public void addCompletionListener(CompletionListener listener) {
        synchronized (this.listeners) {
            if (!this.complete) {
                this.listeners.add(listener);
                return;
            }
        }
        // A late listener runs outside the lock, on the thread that adds it.
        listener.onComplete(this);
    }

    void complete(Object result) {
        synchronized (this.listeners) {
            this.result = result;
            this.complete = true;
        }
        // Once complete is set, no listener is added, so the list can be walked outside the lock.
        // A second complete only replaces result, because the list has already been cleared.
        for (CompletionListener listener : this.listeners) {
            listener.onComplete(this);
        }
        this.listeners.clear();
    }
}
