// Stand-in for yads.r75 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package yads;

public class r75 {
}
