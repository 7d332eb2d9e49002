// Stand-in for yads.q15 (Yandex Mobile Ads SDK, R8-renamed class): a callback interface the glue classes implement; none of its methods is called here.
package yads;

public interface q15 {
}
