// Stand-in for yads.ls (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ls {
    public static int a(vz2 vz2, vz2 vz22) {
        return 0;
    }
}
