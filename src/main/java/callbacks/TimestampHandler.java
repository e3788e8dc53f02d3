/*
 * Maps a timestamp, which may be null, to a result the implementation chooses.
 */
package callbacks;

public interface TimestampHandler {
    Object onTimestamp(Long timestamp);
}
