// Stand-in for Compose's press-gesture receiver (a clickable node)
package app.core;

public class PressTarget extends o0.p_2 {
}
