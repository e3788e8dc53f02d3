/*
 * The three consent states that ConsentCodes.statusFor reads from characters.
 */
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
