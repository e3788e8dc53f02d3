package app.notifications;

/**
 * What an action reports when it has performed an operation.
 */
public interface Outcome {
}
