/*
 * Maps a header name to its canonical spelling from NAMES by a case-insensitive scan.
 */
package headers;

/**
 * RTSP header names (RFC 2326) in their canonical case.
 */
public final class HeaderNames {
    private static final String[] NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    private HeaderNames() {
    }

    /**
     * A known name, matched case-insensitively, in its canonical case; any other name unchanged.
     */
    public static String canonical(String name) {
        // Each call scans the 32 names in order until one matches; "cseq" gives "CSeq", "X-Foo"
        // comes back as given, and a null name matches none and is returned as null.
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
