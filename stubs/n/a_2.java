// Stand-in for Glide's DataSource under its R8 name n.a_2 (Glide): where a resource came from; here always local.
package n;

public enum a_2 {
    /**
     * Only LOCAL here; Glide's DataSource also has REMOTE and cache sources.
     */
    LOCAL
}
