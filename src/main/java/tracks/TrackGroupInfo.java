/*
 * Holds the number of tracks in a group.
 */
package tracks;

/**
 * A group of tracks; length is how many it holds.
 */
public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
