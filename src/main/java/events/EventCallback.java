package events;

/**
 * Marks a callback of the event transport.
 */
public interface EventCallback {
}
