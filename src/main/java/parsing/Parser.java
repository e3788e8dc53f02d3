/*
 * Turns the bytes of a loaded source at a URI into a parsed object, and may throw IOException.
 */
package parsing;

import android.net.Uri;

import java.io.IOException;

public interface Parser {
    Object parse(Uri uri, stream.SourceStream inputStream) throws IOException;
}
