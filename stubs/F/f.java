// Stand-in for Glide's RequestListener under its R8 name F.f (Glide): told when a load fails or its resource is ready; true means it handled the result.
package F;

import com.bumptech.glide.load.engine.GlideException;

public interface f<R> {
    boolean onLoadFailed(GlideException e, Object model, G.d target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, G.d target, n.a_2 dataSource, boolean isFirstResource);
}
