/*
 * Parses a backend response body with Android's JsonReader and keeps only the wait time it names;
 * the object must begin at the reader's current position.
 */
package events;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a backend response body: {"nextRequestWaitMillis": N}. Other names are skipped, and a
 * missing value gives 0.
 */
public final class JsonEventReader {
    public final long nextRequestWaitMillis;

    private JsonEventReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static JsonEventReader parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        long waitMillis = 0L;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last one counts;
            // {"a":1,"nextRequestWaitMillis":500} gives 500.
            if ("nextRequestWaitMillis".equals(jsonReader.nextName())) {
                waitMillis = jsonReader.nextLong();
            } else {
                // Unknown values, nested objects and arrays included, are skipped whole.
                jsonReader.skipValue();
            }
        }
        // endObject checks that the object closed properly; text after it is not read.
        jsonReader.endObject();
        return new JsonEventReader(waitMillis);
    }
}
