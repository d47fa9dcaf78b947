// Stand-in for Tink's PrimitiveWrapper
package v7;

public interface m_2 {
    Class b();
}
