/*
 * Tests one character; MatchIterator splits text at each character this accepts.
 */
package matching;

public interface CharacterMatcher {
    boolean matches(char c);
}
