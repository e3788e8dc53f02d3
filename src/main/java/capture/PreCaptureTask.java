/*
 * Holds a CaptureControl and its CaptureState; stateControl is final, so state always equals
 * control.stateControl.
 */
package capture;

public final class PreCaptureTask {
    public final CaptureControl control;
    public final CaptureState state;

    public PreCaptureTask(CaptureControl control) {
        this.control = control;
        this.state = control.stateControl;
    }
}
