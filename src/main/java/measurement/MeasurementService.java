/*
 * Holds the Logger used by measurement code.
 */
package measurement;

public final class MeasurementService {
    public final Logger logger;

    public MeasurementService(Logger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(Logger logger) {
        // A null logger is taken to mean the component was never created, and the call fails with
        // IllegalStateException.
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
