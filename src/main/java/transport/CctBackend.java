/*
 * Immutable pairing, fixed at construction, of the encoder used to serialise each log request and
 * the read timeout in milliseconds for each backend connection.
 */
package transport;

import com.google.firebase.encoders.DataEncoder;

/**
 * The log backend a batch of log requests is POSTed to: the encoder that writes a request as
 * JSON and the read timeout of its connections (ms).
 */
public final class CctBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public CctBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
