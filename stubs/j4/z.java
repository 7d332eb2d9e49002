// Stand-in for j4.z (R8-renamed class of a bundled library): a type the glue classes only cast to or pass along.
package j4;

public class z {
}
