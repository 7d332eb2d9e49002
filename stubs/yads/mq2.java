// Stand-in for yads.mq2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mq2 {
    public Object c() {
        return null;
    }
}
