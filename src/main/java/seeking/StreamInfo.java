/*
 * Plain holder of an audio stream's rate and sample count; the constructor stores both as given,
 * without checks.
 */
package seeking;

/**
 * An audio stream's sample rate in Hz and its length in samples.
 */
public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
