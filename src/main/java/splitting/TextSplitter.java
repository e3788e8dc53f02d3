package splitting;

/**
 * Splits text at the characters a matcher matches.
 */
public final class TextSplitter {
}
