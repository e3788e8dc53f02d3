package asyncops;

import com.google.common.util.concurrent.AsyncFunction;

/**
 * Turns a value into a future, as Guava's AsyncFunction.
 */
public interface AsyncTransform extends AsyncFunction<Object, Object> {
}
