package params;

import load.Options;

import engine.Resource;

/** Transforms a {@link Resource} into another one. */
public interface Transformer {
  /**
   * May return null; callers must handle that.
   */
  Resource transform(Resource resource, Options options);
}
