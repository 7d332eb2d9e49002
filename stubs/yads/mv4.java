// Stand-in for yads.mv4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import model.Item;

public class mv4 {
    public static Object a(Item item) {
        return null;
    }
}
