/*
 * Converts a time in microseconds into another long timestamp.
 */
package seeking;

public interface TimestampConverter {
    long convertTimestamp(long timeUs);
}
