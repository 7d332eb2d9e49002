// Stand-in for yads.sc1 (Yandex Mobile Ads SDK, R8-renamed class): a marker type the glue classes cast to; no members are called.
package yads;

public interface sc1 {
}
