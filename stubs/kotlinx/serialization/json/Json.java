// Stand-in for kotlinx.serialization.json.Json (kotlinx-serialization-json): a JSON format instance with its configuration.
package kotlinx.serialization.json;

public class Json {
    public final Object configuration;

    public Json(Object configuration) {
        this.configuration = configuration;
    }
}
