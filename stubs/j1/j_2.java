// Stand-in for Compose's ResolvedTextDirection
package j1;

public enum j_2 {
    Ltr,
    Rtl
}
