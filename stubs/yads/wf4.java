// Stand-in for yads.wf4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wf4 {
    public static void a(b05 b05, rd3 rd3, wf4 wf4) {
    }
}
