// Stand-in for c0.f (Facebook SDK, R8 root package): a codeless-event feature holder; only the text the glue classes read.
package c0;

public class f {
    public String e;
}
