// Stand-in for Glide's Target under its R8 name G.d (Glide): the target of a request, as F.f listeners are given it.
package G;

public interface d {
}
