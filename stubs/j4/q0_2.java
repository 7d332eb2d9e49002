// Stand-in for j4.q0_2 (R8-renamed class of a bundled library): a type the glue classes only cast to or pass along.
package j4;

public class q0_2 {
}
