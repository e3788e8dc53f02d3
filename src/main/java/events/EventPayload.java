/*
 * Holds the log requests for one upload as the list given, not a copy.
 */
package events;

import java.util.List;

/**
 * What one upload sends: its log requests, written by the encoder registered for this class.
 */
public final class EventPayload {
    public final List<Object> logRequests;

    public EventPayload(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
