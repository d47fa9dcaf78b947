package images;

/** The LocalImageApi channels' codec: the standard one, made on first use. */
public final class LocalImageHolder {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(p8.l::new);
}
