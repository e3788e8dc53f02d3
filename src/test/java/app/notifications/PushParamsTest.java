/*
 * Checks how a Dispatcher built on a Bundle of push-message strings reads typed values. It reads
 * both the short "gcm.n." keys and the long "gcm.notification." keys. It parses JSON arrays into
 * light and vibration settings, and resolves a title either as a literal or as a localized string
 * resource. params() takes alternating key/value pairs, so an odd count would index past the
 * array. localized() resolves key "t" against the system resources of package "android".
 */
package app.notifications;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.os.Bundle;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushParamsTest {
    private static Dispatcher params(String... p) {
        Bundle b = new Bundle();
        for (int i = 0; i < p.length; i += 2) {
            b.putString(p[i], p[i + 1]);
        }
        return new Dispatcher(b);
    }

    private static String localized(String... p) {
        return params(p).getLocalizedString(Resources.getSystem(), "android", "t");
    }

    @Test
    public void readsBothKeyFormsAndParses() {
        Dispatcher p = params("gcm.notification.e", "TRUE", "c", "1", "b", "yes",
                "gcm.n.n", "7", "gcm.notification.n", "8", "gcm.notification.event_time", "x");
        // Asking by the short key still finds a value stored under the long "gcm.notification.e"
        // key.
        assertTrue(p.getBoolean("gcm.n.e"));
        assertTrue(p.getBoolean("c"));
        // "TRUE" and "1" read as true but "yes" reads as false.
        assertFalse(p.getBoolean("b"));
        assertEquals(7, (int) p.getInteger("gcm.n.n"));
        // A value that is not a number gives null rather than throwing. The same holds for the
        // unparsable event_time "x".
        assertNull(p.getInteger("b"));
        assertNull(p.getEventTime());
        assertEquals(5, (long) params("gcm.n.event_time", "5").getEventTime());
    }

    @Test
    public void checksLightsAndVibration() {
        String k = "gcm.n.light_settings";
        // Three elements are required: the colour name red becomes the ARGB int -65536, followed
        // by the two numbers.
        assertArrayEquals(new int[] {-65536, 1, 2}, params(k, "[\"red\",1,2]").getLightSettings());
        // Four elements and a "black" colour both give null, as does a one-element vibration
        // array.
        assertNull(params(k, "[\"red\",1,2,3]").getLightSettings());
        assertNull(params(k, "[\"black\",1,2]").getLightSettings());
        k = "gcm.n.vibrate_timings";
        assertArrayEquals(new long[] {1, 2}, params(k, "[1,2]").getVibratePattern());
        assertNull(params(k, "[1]").getVibratePattern());
    }

    @Test
    public void localizesLiteralOrResource() {
        String k = "t_loc_key", a = "t_loc_args", f = "fileSizeSuffix";
        // A literal "t" wins even when a localization key is also present.
        assertEquals("Hi", localized("t", "Hi", k, "ok"));
        assertEquals("OK", localized(k, "ok"));
        // fileSizeSuffix is filled from the JSON args, so [1,"MB"] gives "1 MB". Too few args, or
        // a resource name that does not exist, gives null.
        assertEquals("1 MB", localized(k, f, a, "[1,\"MB\"]"));
        assertNull(localized(k, f, a, "[1]"));
        assertNull(localized(k, "no_such_string"));
    }

    @Test
    public void keepsGoogleExtrasAndFlag() {
        assertEquals(Set.of("google.c.a.e", "from"),
                params("google.c.a.e", "1", "from", "x", "google.x", "y").stripGoogleExtras().keySet());
        // The flag is read only from the long key with "1". The short key holding "true" does not
        // count.
        assertTrue(Dispatcher.hasNotificationFlag((Bundle) params("gcm.notification.e", "1").target));
        assertFalse(Dispatcher.hasNotificationFlag((Bundle) params("gcm.n.e", "true").target));
    }
}
