// Stand-in for Compose's Popup: no window exists here, so the popup is emitted as a node and its content composed in place
package o1;

public final class j_2 {
    public final V.k y;
    public final r_2 z;

    private j_2(V.k positionProvider, r_2 properties) {
        this.y = positionProvider;
        this.z = properties;
    }

    public static void a(V.k positionProvider, Object onDismissRequest, r_2 properties, k0.d_2 content, c0.r_2 composer, int changed, int defaults) {
        composer.Y(-830247068);
        composer.z.add(new j_2(positionProvider, properties));
        content.invoke(composer, Integer.valueOf(0));
        composer.r();
    }
}
