// Stand-in for kotlinx-serialization's SerialDescriptor
package descriptors;

public interface Descriptor {
    int elementCount();

    java.util.List elementAnnotations(int index);

    Object kind();

    String elementName(int index);
}
