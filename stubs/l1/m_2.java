// Stand-in for Compose's LayoutDirection
package l1;

public enum m_2 {
    Ltr,
    Rtl
}
