// Stand-in for Flutter's AccessibilityBridge.SemanticsNode
package io.flutter.view;

public class m_2 {
}
