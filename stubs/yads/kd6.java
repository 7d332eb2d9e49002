// Stand-in for yads.kd6 (Yandex Mobile Ads SDK, R8-renamed class): a marker type the glue classes implement; no members are called.
package yads;

public interface kd6 {

}
