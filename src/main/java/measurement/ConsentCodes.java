/*
 * Maps one status character to a ConsentStatus, and every unknown character to UNINITIALIZED.
 */
package measurement;

public final class ConsentCodes {
    private ConsentCodes() {
    }

    /**
     * '0' is denied, '1' granted; any other character gives UNINITIALIZED.
     */
    public static ConsentStatus statusFor(char code) {
        switch (code) {
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
