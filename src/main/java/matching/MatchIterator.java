/*
 * Lazily splits text into the pieces between matched characters. Guava's AbstractIterator calls
 * computeNext only when a piece is needed, and each call scans from start to the next match, then
 * moves start past it. A match at the very end yields a trailing empty piece, and empty text
 * yields one empty piece.
 */
package matching;

import com.google.common.collect.AbstractIterator;

/**
 * The pieces of text between the characters the matcher matches, empty pieces included.
 */
public final class MatchIterator extends AbstractIterator<String> {
    public final splitting.TextSplitter splitter;
    private final CharSequence text;
    private final CharacterMatcher matcher;
    // Where the next piece starts, or -1 once the last piece is returned.
    private int start;

    public MatchIterator(splitting.TextSplitter splitter, CharSequence text, CharacterMatcher matcher) {
        this.splitter = splitter;
        this.text = text;
        this.matcher = matcher;
    }

    @Override
    protected String computeNext() {
        // start begins at the field default 0, so the first call scans from the beginning.
        if (this.start < 0) {
            return endOfData();
        }
        int end = this.start;
        while (end < this.text.length() && !this.matcher.matches(this.text.charAt(end))) {
            end++;
        }
        String piece = this.text.subSequence(this.start, end).toString();
        // With text "a,b," and a comma matcher, the pieces are "a", then "b"; start then reaches
        // 4, the length, which gives a final "" and sets start to -1.
        this.start = end < this.text.length() ? end + 1 : -1;
        return piece;
    }
}
