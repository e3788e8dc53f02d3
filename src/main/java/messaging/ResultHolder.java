/*
 * Keeps a FutureCompleter for whoever completes it when the work ends.
 */
package messaging;

/**
 * Holds the completer to complete when its task is done.
 */
public final class ResultHolder {
    public final concurrent.FutureCompleter completion;

    public ResultHolder(concurrent.FutureCompleter completion) {
        this.completion = completion;
    }
}
