/*
 * Tests a header holder built by Dispatcher kind 1 or 2, and a kind-15 manifest parser. Headers
 * are kept in a MultimapBuilder whose map holds User-Agent, CSeq and Session. The parser turns a
 * SourceStream into a Manifest tree and reports malformed XML as errors.ParserError.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import manifest.Manifest;
import stream.SourceStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadersAndManifestTest {
    private static Manifest parse(InputStream in) throws IOException {
        // Every parse uses the same base URI, which the root node then reports.
        return (Manifest) new Dispatcher(15).parse(Uri.parse("http://h/m"), new SourceStream(in));
    }

    @Test
    public void holdsUserAgentCSeqAndSessionOnlyWhenGiven() {
        // The kind number becomes the CSeq value, the user agent is trimmed, and a null session
        // leaves Session out.
        assertEquals("{User-Agent=[ua], CSeq=[2], Session=[s]}", ((measurement.MultimapBuilder) new Dispatcher(2, " ua ", "s").target).map.toString());
        assertEquals("{User-Agent=[ua], CSeq=[2]}", ((measurement.MultimapBuilder) new Dispatcher(2, "ua", null).target).map.toString());
    }

    @Test
    public void parsesHeaderLinesCanonicalTrimmedAndRepeated() {
        Dispatcher headers = new Dispatcher(1, "ua", null);
        headers.parseHeaders(Arrays.asList(" cseq :  2", "a:b:c", "no colon", "via:x "));
        // Names are canonicalized and values trimmed. "cseq" appends 2 after the existing 1,
        // "a:b:c" splits at the first colon, and a line without a colon is dropped.
        assertEquals("{User-Agent=[ua], CSeq=[1, 2], a=[b:c], Via=[x]}", ((measurement.MultimapBuilder) headers.target).map.toString());
        assertThrows(NullPointerException.class, () -> headers.putHeader(null, "v"));
        assertThrows(NullPointerException.class, () -> headers.putHeader("n", null));
    }

    @Test
    public void parsesManifestElements() throws IOException {
        Manifest m = parse(new ByteArrayInputStream("<MPD type=\"static\"> hi <Period id=\"1\"/></MPD>".getBytes()));
        assertEquals("http://h/m", m.baseUri);
        assertEquals("MPD", m.name);
        assertEquals("{type=static}", m.attributes.toString());
        assertEquals("hi", m.text);
        assertEquals(1, m.children.size());
        assertEquals("Period", m.children.get(0).name);
        assertEquals("{id=1}", m.children.get(0).attributes.toString());
    }

    @Test
    public void reportsMalformedXmlAndPassesIoErrorsOn() {
        // A mismatched end tag surfaces as errors.ParserError, while an IOException from the
        // stream is rethrown as the same instance.
        assertThrows(errors.ParserError.class, () -> parse(new ByteArrayInputStream("<a></b>".getBytes())));
        IOException broken = new IOException("read");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw broken;
            }
        };
        assertSame(broken, assertThrows(IOException.class, () -> parse(failing)));
    }
}
