/*
 * A record with final fields naming a track by renderer index, group and index within that group,
 * together with the parameters and support value it was selected under.
 */
package trackselection;

/**
 * One track of a group as a selector sees it: where it is, and how well the renderer supports it.
 */
public final class TrackEntry {
    public final int rendererIndex;
    public final tracks.TrackGroupInfo group;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int support;

    public TrackEntry(int rendererIndex, tracks.TrackGroupInfo group, int trackIndex, SelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
