// Stand-in for yads.ni0 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement, with only the methods they implement.
package yads;

public interface ni0 {
    void a();
}
