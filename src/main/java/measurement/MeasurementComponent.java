/*
 * Hands a MeasurementService to the base components.Component through its constructor.
 */
package measurement;

public final class MeasurementComponent extends components.Component {
    public MeasurementComponent(MeasurementService service) {
        super(service);
    }
}
