/*
 * Tracks whether the audio source has been released; the flag is volatile, so a release on one
 * thread is seen by readers on others.
 */
package audio;

import java.util.concurrent.Executor;

/**
 * The audio source; its work runs on executor.
 */
public final class AudioInput {
    public final Executor executor;
    public volatile boolean released;

    public AudioInput(Executor executor) {
        this.executor = executor;
    }

    public void release() {
        this.released = true;
    }
}
