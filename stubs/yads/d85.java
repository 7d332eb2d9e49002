// Stand-in for yads.d85 (Yandex Mobile Ads SDK, R8-renamed class): a callback interface the glue classes implement; none of its methods is called here.
package yads;

public interface d85 {
}
