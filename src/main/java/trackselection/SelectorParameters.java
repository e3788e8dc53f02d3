package trackselection;

/**
 * The parameters a track selection is made with.
 */
public final class SelectorParameters {
}
