/*
 * Builds a fixed collection of entries for a group, from its index and per-track support values.
 */
package trackselection;

public interface TrackEntryFactory {
    fixedlists.FixedCollection buildFutures(int index, tracks.TrackGroupInfo group, int[] supports);
}
