// Stand-in for f4.Provider (R8-renamed class of a bundled library): the callback interface the glue classes implement or call, with only those methods.
package f4;

public interface Provider {
    Object get();
}
