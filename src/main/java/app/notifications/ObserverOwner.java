/*
 * Pairs an observer with the Android Handler on whose thread it gets values; both fields are
 * final, so the pairing never changes once built.
 */
package app.notifications;

/**
 * Values for the observer are handled on the host's thread.
 */
public final class ObserverOwner {
    public final android.os.Handler host;
    public final androidx.lifecycle.Observer observer;

    public ObserverOwner(android.os.Handler host, androidx.lifecycle.Observer observer) {
        this.host = host;
        this.observer = observer;
    }
}
