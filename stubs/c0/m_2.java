// Stand-in for Compose's Composer.Empty marker
package c0;

public final class m_2 {
    public static final m_2 a = new m_2();
}
