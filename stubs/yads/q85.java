// Stand-in for yads.q85 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement, with only the methods they implement.
package yads;

public interface q85 {
    boolean a(r75 value);
}
