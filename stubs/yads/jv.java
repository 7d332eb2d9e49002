// Stand-in for yads.jv (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement, with only those methods.
package yads;

public interface jv {
    default kv a(android.os.Bundle bundle) {
        return null;
    }
}
