// Stand-in for H0.ParcelHelper (R8-renamed class of a bundled library): only the members the glue classes call; they do nothing and return empty values.
package H0;

public class ParcelHelper {
    public static int value;
}
