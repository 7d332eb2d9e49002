// Stand-in for com.bumptech.glide.request.target.Target (Glide): the target of a request, as listeners are given it.
package com.bumptech.glide.request.target;

public interface Target<R> extends G.d {
}
