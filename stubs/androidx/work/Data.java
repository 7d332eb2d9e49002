// Stand-in for androidx.work.Data (AndroidX WorkManager): the immutable key-value input handed to a worker.
package androidx.work;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Builder().build();

    private final Map<String, Object> values;

    private Data(@NonNull Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Nullable
    public String getString(@NonNull String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        @NonNull
        public Builder putString(@NonNull String key, @Nullable String value) {
            values.put(key, value);
            return this;
        }

        @NonNull
        public Data build() {
            // No size check is made here, while the library's build throws IllegalStateException
            // when the data serializes beyond its maximum size.
            return new Data(values);
        }
    }
}
