// Stand-in for yads.xk0 (Yandex Mobile Ads SDK, R8-renamed interface): the interface the glue classes implement, with only those methods.
package yads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface xk0 {
    Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    default void a(Exception error) {
    }
}
