/*
 * Receives an error event by its origin and name, together with a parameter Bundle.
 */
package measurement;

import android.os.Bundle;

public interface ErrorEventListener {
    void onErrorEvent(String origin, String name, Bundle bundle);
}
