// Stand-in for Compose's Alignment.TopStart/TopEnd and Modifier.drawWithCache (the element holds the cache block)
package o0;

public final class a_2 implements q_2 {
    public static final f a = new f(-1.0f, -1.0f);
    public static final f b = new f(1.0f, -1.0f);

    public final q_2 y;
    public final Object z;

    private a_2(q_2 modifier, Object onBuildDrawCache) {
        this.y = modifier;
        this.z = onBuildDrawCache;
    }

    public static q_2 a(q_2 modifier, Object onBuildDrawCache) {
        return new a_2(modifier, onBuildDrawCache);
    }
}
