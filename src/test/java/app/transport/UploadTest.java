/*
 * Sends upload requests through CallbackAdapter to a local HttpServer and checks both the request
 * sent and the BackendResponse it maps to. The path acts as a script for the server. "gzip" gzips
 * the reply, a number becomes the status, and the path is also echoed as Content-Encoding. The
 * server always answers with nextRequestWaitMillis 7 and a Location header, and it keeps the last
 * request's headers and body for the assertions.
 */
package app.transport;

import static org.junit.Assert.*;

import backend.BackendResponse;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.sun.net.httpserver.*;
import events.EventPayload;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    HttpServer server;
    Headers headers;
    byte[] body;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free loopback port, read back later through
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            headers = x.getRequestHeaders();
            body = x.getRequestBody().readAllBytes();
            String path = x.getRequestURI().getPath().substring(1);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is closed before out.size() is read, so the gzip trailer is included in
            // the length sent.
            try (OutputStream o = path.equals("gzip") ? new GZIPOutputStream(out) : out) {
                o.write("{\"nextRequestWaitMillis\":7}".getBytes());
            }
            x.getResponseHeaders().set("Content-Encoding", path);
            x.getResponseHeaders().set("Location", "http://h/moved");
            x.sendResponseHeaders(path.matches("\\d+") ? Integer.parseInt(path) : 200, out.size());
            out.writeTo(x.getResponseBody());
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    BackendResponse send(Object path, Object item, String key) throws IOException {
        // Only EventPayload has an encoder, writing {"l": logRequests}. Any other value reaches
        // the fallback, which throws EncodingException.
        jsonencoding.EncoderConfig config = new jsonencoding.EncoderConfig(Map.of(EventPayload.class, (v, w) -> w.add("l", ((EventPayload) v).logRequests)), Map.of(), (v, w) -> {
            throw new encoding.EncodingException("none");
        }, true);
        // An Integer is used as a bare port, so the last check can point at a port with nothing
        // listening.
        URL url = new URL("http://127.0.0.1:" + (path instanceof Integer ? path : server.getAddress().getPort() + "/" + path));
        return new CallbackAdapter(0, new cct.TransportContext(new app.notifications.Dispatcher(0, config), 5000)).sendRequest(new CctTransportBackend.HttpRequest(url, new EventPayload(List.of(item, 2)), key));
    }

    @Test
    public void postsGzippedJsonAndReadsGzippedReply() throws Exception {
        assertEquals(7, send("gzip", "e", "key").nextRequestWaitMillis);
        assertEquals("gzip", headers.getFirst("Content-Encoding"));
        assertEquals("key", headers.getFirst("X-Goog-Api-Key"));
        // The body is sent gzipped, and the API key travels in X-Goog-Api-Key.
        assertEquals("{\"l\":[\"e\",2]}", new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes()));
    }

    @Test
    public void mapsRedirectsCodesAndFailures() throws Exception {
        for (int code : new int[] {301, 302, 307}) {
            var response = send("" + code, "e", null);
            assertEquals(code, response.status);
            // For 301, 302 and 307 the status is kept and the Location header becomes redirectUrl.
            assertEquals("http://h/moved", response.redirectUrl.toString());
        }
        assertNull(headers.getFirst("X-Goog-Api-Key"));
        assertEquals(503, send("503", "e", null).status);
        // "raw" is echoed as Content-Encoding, and the plain JSON reply is still parsed.
        assertEquals(7, send("raw", "e", null).nextRequestWaitMillis);
        // An item the encoder cannot handle maps to status 400.
        assertEquals(400, send("raw", new Object(), null).status);
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        // The socket is closed at once, so the connection fails and maps to status 500.
        assertEquals(500, send(socket.getLocalPort(), "e", null).status);
    }
}
