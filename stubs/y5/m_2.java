// Stand-in for Glide's FactoryPools.Factory
package y5;

public interface m_2 {
    // create
    Object i();
}
