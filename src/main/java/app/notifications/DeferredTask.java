package app.notifications;

/**
 * Work posted to another thread; kind selects the behaviour, and target's runtime type must match
 * what that kind casts it to.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeferredTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                // Runs on the owner's host: the value reaches the owner's observer there.
                ((LiveDataObserver) this.target).owner.observer.a(this.value);
                return;
            default:
                return;
        }
    }
}
