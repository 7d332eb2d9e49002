// Stand-in for f4.a_2 (R8-renamed class of a bundled library): the callback interface the glue classes implement or call, with only those methods.
package f4;

public interface a_2 {
    Object get();
}
