// Stand-in for kotlinx-coroutines' SendChannel
package f9;

public interface s_2 {
}
