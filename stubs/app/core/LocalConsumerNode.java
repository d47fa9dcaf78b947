// Stand-in for Compose's ModifierLocalConsumer node
package app.core;

public class LocalConsumerNode {
}
