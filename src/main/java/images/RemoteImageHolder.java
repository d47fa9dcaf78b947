package images;

/** The RemoteImageApi channels' codec: the standard one, made on first use. */
public final class RemoteImageHolder {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(p8.l::new);
}
