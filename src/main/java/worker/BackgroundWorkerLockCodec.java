package worker;

public final class BackgroundWorkerLockCodec {
    public static final D8.l codec = new D8.l(p8.l::new);
}
