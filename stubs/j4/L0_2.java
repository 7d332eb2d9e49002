// Stand-in for j4.L0_2 (R8-renamed class of a bundled library): a type the glue classes only cast to or pass along.
package j4;

public class L0_2 extends q0_2 {
}
