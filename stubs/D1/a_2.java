// Stand-in for D1.a_2 (an R8-renamed two-argument function of a bundled library): answers null.
package D1;

public class a_2 {
    public Object invoke(Object left, Object right) {
        return null;
    }
}
