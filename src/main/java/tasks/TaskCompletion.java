/*
 * setResult completes the PendingTask, which runs the task's listeners on the caller's thread.
 */
package tasks;

/**
 * The producer's side of a PendingTask.
 */
public final class TaskCompletion {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        this.task.complete(result);
    }
}
