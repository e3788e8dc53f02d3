/*
 * Each constant's char is what the encoded consent string holds for a type set from that source,
 * with '0' when unset.
 */
package measurement;

/**
 * Where a consent setting came from; code is its character in the encoded form.
 */
public enum ConsentSource {
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4'),
    UNSET('0');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
