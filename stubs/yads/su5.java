// Stand-in for yads.su5 (Yandex Mobile Ads SDK, R8-renamed class): a marker type the glue classes cast to; no members are called.
package yads;

public interface su5 {
}
