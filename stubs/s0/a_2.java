// Stand-in for Compose's BuildDrawCacheParams
package s0;

public interface a_2 {
    l1.m_2 getLayoutDirection();
}
