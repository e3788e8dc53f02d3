/*
 * A FilterInputStream with no overrides, so every read goes straight to the wrapped stream.
 */
package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes of a loaded source.
 */
public final class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
