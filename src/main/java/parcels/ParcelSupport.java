package parcels;

/**
 * Parcel helpers; reading marker loads this class before a parcel is written.
 */
public final class ParcelSupport {
    public static int marker = 1;

    private ParcelSupport() {
    }
}
