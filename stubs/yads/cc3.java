// Stand-in for yads.cc3 (Yandex Mobile Ads SDK, R8-renamed class): a marker type the glue classes cast to; no members are called.
package yads;

public interface cc3 {
}
