/*
 * The recorder states that RecordingEngine.setState moves between; finish always goes to IDLING.
 */
package recorder;

/**
 * The recorder's states.
 */
public enum State {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED
}
