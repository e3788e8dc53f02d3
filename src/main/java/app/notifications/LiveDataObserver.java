/*
 * Forwards each LiveData change by posting a kind-1 DeferredTask, carrying this observer and the
 * new value, to the owner's host.
 */
package app.notifications;

public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final ObserverOwner owner;

    public LiveDataObserver(ObserverOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        this.owner.host.post(new DeferredTask(1, this, obj));
    }
}
