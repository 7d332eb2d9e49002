/*
 * Parses a JSON reply into the single value this class keeps: the wait in milliseconds before the
 * next request. parse reads a JSON object field by field until it reaches nextRequestWaitMillis.
 * The resulting object then compares, hashes and prints by that one number.
 */
package logging;

import android.util.JsonReader;
import android.util.JsonToken;

import util.DialogWindowHelper;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;


    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        long nextRequestWaitMillis;
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            // Fields before the wanted one are skipped whole, so
            // {"a":[1],"nextRequestWaitMillis":"3000"} skips the array and yields 3000. Parsing
            // stops at the match, so later fields are never read. An object without the field ends
            // in IOException.
            jsonReader.beginObject();
            while (true) {
                if (!jsonReader.hasNext()) {
                    throw new IOException("Response is missing nextRequestWaitMillis field.");
                } else if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A string value goes through Long.parseLong, which throws
                    // NumberFormatException for non-numeric text rather than IOException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        nextRequestWaitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        nextRequestWaitMillis = jsonReader.nextLong();
                    }
                    return new LogResponse(nextRequestWaitMillis);
                } else {
                    jsonReader.skipValue();
                }
            }
        } finally {
            // Closing the JsonReader also closes the BufferedReader that was passed in, whether
            // parsing succeeds or fails.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis);
    }

    @Override
    public final int hashCode() {
        long nextRequestWaitMillis = this.nextRequestWaitMillis;
        return ((int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return DialogWindowHelper.appendAndBuild(this.nextRequestWaitMillis, "}", sb);
    }
}
