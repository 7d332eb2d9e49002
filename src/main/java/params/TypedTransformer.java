package params;

/** A wrapper class for a {@link Transformer} that includes the {@code TranscodeClass}. */
@SuppressWarnings("rawtypes")
public final class TypedTransformer {
  public final Class resourceClass;
  public final Class transcodeClass;
  public final Transformer transcoder;

  public TypedTransformer(
      Class resourceClass,
      Class transcodeClass,
      Transformer transcoder) {
    this.resourceClass = resourceClass;
    this.transcodeClass = transcodeClass;
    this.transcoder = transcoder;
  }
}
