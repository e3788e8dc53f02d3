/*
 * Checks how a kind-24 Dispatcher encodes consent sources: a leading '1', then one ConsentSource
 * code per ConsentType in declaration order, with '0' for types that are not set. Also checks
 * reading a status from a string, and that a given EnumMap is copied.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;

import java.util.EnumMap;

import measurement.ConsentSource;
import measurement.ConsentStatus;
import measurement.ConsentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void encodesConsentSourcesPerTypeInEnumOrder() {
        Dispatcher consent = new Dispatcher(24);
        consent.putConsentForPriority(ConsentType.ANALYTICS_STORAGE, -30);
        consent.putConsent(ConsentType.AD_USER_DATA, ConsentSource.MANIFEST);
        // ANALYTICS_STORAGE at priority -30 encodes as TCF's '4', and AD_USER_DATA as MANIFEST's
        // '1', which gives 1, 0, 4, 1, 0.
        assertEquals("10410", consent.toString());
    }

    @Test
    public void mapsEachPriorityToItsSource() {
        int[] priorities = {-30, -20, 0, -10, 30, 7};
        // Read pairwise with priorities: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
        // gives INITIALIZATION and 7 gives UNSET.
        String codes = "433120";
        for (int i = 0; i < priorities.length; i++) {
            Dispatcher consent = new Dispatcher(24);
            consent.putConsentForPriority(ConsentType.AD_STORAGE, priorities[i]);
            assertEquals("1" + codes.charAt(i) + "000", consent.toString());
        }
    }

    @Test
    public void readsOnlyOneCharacterStatuses() {
        assertEquals(ConsentStatus.GRANTED, Dispatcher.fromString("1").target);
        assertEquals(ConsentStatus.DENIED, Dispatcher.fromString("0").target);
        // Only a one-character string is read; "11" and null both give UNINITIALIZED.
        assertEquals(ConsentStatus.UNINITIALIZED, Dispatcher.fromString("11").target);
        assertEquals(ConsentStatus.UNINITIALIZED, Dispatcher.fromString(null).target);
    }

    @Test
    public void copiesTheMapItIsGiven() {
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.AD_STORAGE, ConsentSource.API);
        Dispatcher consent = new Dispatcher(given);
        given.put(ConsentType.AD_STORAGE, ConsentSource.TCF);
        // Changing given after construction leaves AD_STORAGE at API's '3'.
        assertEquals("13000", consent.toString());
    }
}
