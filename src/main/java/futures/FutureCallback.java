package futures;

/**
 * onSuccess(Object) and onFailure(Throwable), as Guava calls them.
 */
public interface FutureCallback extends com.google.common.util.concurrent.FutureCallback<Object> {
}
