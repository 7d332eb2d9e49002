// Stand-in for kotlinx.serialization.json.JsonNames (kotlinx-serialization-json): the annotation giving a property more names it is read under.
package kotlinx.serialization.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
