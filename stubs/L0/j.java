// Stand-in for L0.j (Google datatransport runtime, R8 root package): a type the glue classes only cast to or pass along.
package L0;

public class j {

}
