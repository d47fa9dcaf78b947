// Stand-in for Compose's Recomposer.State
package c0;

public enum s0_2 {
    ShutDown
}
