// Stand-in for yads.dc3 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes implement, cast to or pass along; no members are called.
package yads;

public interface dc3 {
}
