package recorder;

/**
 * The recorder's states; pause and resume read them by ordinal, so the order is fixed.
 */
public enum State {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED
}
