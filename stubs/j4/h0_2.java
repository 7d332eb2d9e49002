// Stand-in for j4.h0_2 (R8-renamed class of a bundled library): a type the glue classes only cast to or pass along.
package j4;

public class h0_2 {
}
