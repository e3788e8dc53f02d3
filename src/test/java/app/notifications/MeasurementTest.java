/*
 * Tests how a Dispatcher around three targets writes to the Android log, and checks the output
 * through Robolectric's ShadowLog. logs() flattens each entry for one tag into one string. Each
 * entry becomes its priority digit (2 verbose up to 6 error), then the message, then "|", or "!|"
 * when a throwable was logged. That makes a whole sequence of calls checkable with one
 * assertEquals.
 */
package app.notifications;

import static java.util.List.of;
import static java.util.stream.Collectors.joining;
import static org.junit.Assert.*;

import androidx.profileinstaller.ProfileInstallReceiver;

import measurement.EventLogger;
import measurement.Logger;
import measurement.MeasurementComponent;
import measurement.MeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream()
                .map(i -> i.type + i.msg + (i.throwable == null ? "|" : "!|")).collect(joining());
    }

    @Test
    public void logsLevelsToTheirChannels() {
        // Logger "M" makes every log() call land under tag "M", so one logs("M") string shows all
        // nine calls in order.
        Dispatcher d = new Dispatcher(0, new MeasurementComponent(new MeasurementService(new Logger("M"))));
        // The two flags pick a prefix: true,true gives "Service: ", false,false gives "Internal: "
        // and false,true gives none. A non-empty list is joined with ", " after ": ".
        d.log(2, "a", of(1), true, true);
        d.log(2, "b", of(1, 2), false, false);
        d.log(2, "c", of(1, 2, 3), false, true);
        d.log(5, "d", of(), true, false);
        d.log(5, "e", of(), false, false);
        d.log(5, "f", of(1, 2, 3, 4), false, true);
        d.log(1, "g", of(), false, false);
        d.log(4, "h", of(), false, false);
        d.log(3, "i", of(), false, false);
        // Levels map to priorities as 2→6 (error), 5→5 (warn), 1→2 (verbose), 4→3 (debug) and 3→4
        // (info), as the digits in the expected string show.
        assertEquals("6Service: a: 1|6Internal: b: 1, 2|6c: 1, 2, 3|5Service: d|5Internal: e|5f|2g|3h|4i|", logs("M"));
    }

    @Test
    public void logsErrorEventsForNoOrigin() {
        Dispatcher d = new Dispatcher(0, new EventLogger());
        // An empty origin and a null origin both log the same info entry with origin=auto and
        // name=_err, so the expected text appears twice.
        d.onErrorEvent("", "x", null);
        d.onErrorEvent(null, "x", null);
        assertEquals("4Logging event: origin=auto, name=_err, params=null|".repeat(2), logs("FA"));
        // A non-empty origin is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> d.onErrorEvent("app", "x", null));
    }

    @Test
    public void reportsInstallResults() {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        Dispatcher d = new Dispatcher(0, r);
        for (int c = 5; c < 10; c++) {
            // Each code from 5 to 9 is stored on the receiver before the loop checks resultCode.
            d.onResultReceived(c, new Throwable());
            assertEquals(c, r.resultCode);
        }
        // Code 5 logs at debug, 6 to 8 log at error with the throwable attached, and 9 logs an
        // empty debug message without it.
        assertEquals("3RESULT_DESIRED_FORMAT_UNSUPPORTED|6RESULT_BASELINE_PROFILE_NOT_FOUND!|6RESULT_IO_EXCEPTION!|"
                + "6RESULT_PARSE_EXCEPTION!|3|", logs("ProfileInstaller"));
    }
}
