// Stand-in for com.google.firebase.encoders.DataEncoder (Firebase Encoders): writes a value to a Writer; only the member the glue classes call.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
