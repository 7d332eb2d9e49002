// Stand-in for L0.k (Google datatransport runtime, R8 root package): the transport context; only the backend name the glue classes read.
package L0;

public class k {
    public String a;
}
