/*
 * Checks small conversions routed through CallbackAdapter. It covers mapping a timestamp through a
 * handler, building one read-only entry per track, splitting text at matched characters, and
 * turning microseconds into a sample index clamped to the stream.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.common.collect.ImmutableList;

import java.util.List;

import seeking.StreamInfo;
import trackselection.SelectorParameters;
import trackselection.TrackEntry;
import tracks.TrackGroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionsTest {
    @Test
    public void mapsTimestampThroughHandler() {
        callbacks.TimestampHandler handler = ts -> "t" + ts;
        assertEquals("t5", new CallbackAdapter(0, handler).map(5L));
    }

    @Test
    public void buildsReadOnlyEntryPerTrack() {
        SelectorParameters params = new SelectorParameters();
        TrackGroupInfo group = new TrackGroupInfo(2);
        // The group has two tracks, so only the first two support values (4 and 7) are used and 9
        // is ignored.
        List<Object> entries = new CallbackAdapter(0, params).buildFutures(3, group, new int[] {4, 7, 9});
        assertEquals(2, entries.size());
        for (int i = 0; i < 2; i++) {
            TrackEntry e = (TrackEntry) entries.get(i);
            assertEquals(3, e.rendererIndex);
            assertSame(group, e.group);
            assertEquals(i, e.trackIndex);
            assertSame(params, e.parameters);
            assertEquals(i == 0 ? 4 : 7, e.support);
        }
        // The returned list is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> entries.add(null));
    }

    @Test
    public void splitsBetweenMatchedCharacters() {
        matching.CharacterMatcher comma = c -> c == ',';
        // Empty pieces are kept, both between adjacent commas and after a trailing comma.
        assertEquals(ImmutableList.of("a", "", "bc", ""), ImmutableList.copyOf(new CallbackAdapter(0, comma).iterateMatches(new splitting.TextSplitter(), "a,,bc,")));
    }

    @Test
    public void convertsMicrosecondsToClampedSample() {
        CallbackAdapter seek = new CallbackAdapter(0, new StreamInfo(44100, 30000));
        // At 44100 Hz, 500000 µs is half a second, which is 22050 samples.
        assertEquals(22050, seek.convertTimestamp(500000));
        // A negative time clamps to 0, and one second (44100) clamps to 29999, the last of 30000
        // samples.
        assertEquals(0, seek.convertTimestamp(-1000000));
        assertEquals(29999, seek.convertTimestamp(1000000));
    }
}
