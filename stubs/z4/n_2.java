// Stand-in for z4.n_2 (R8-renamed class of a bundled library): a type the glue classes only cast to or pass along.
package z4;

public class n_2 {
}
