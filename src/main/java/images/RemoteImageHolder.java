package images;

/** The RemoteImageApi channels' codec: the standard one, made on first use. */
public final class RemoteImageHolder {
    public static final D8.l codec = new D8.l(p8.l::new);
}
