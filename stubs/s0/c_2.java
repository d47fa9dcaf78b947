// Stand-in for Compose's CacheDrawScope (y: cache params, z: packed size)
package s0;

public class c_2 implements l1.c_2 {
    public a_2 y;
    public long z;
}
