// Stand-in for kotlinx-serialization's SerialKind.ENUM
package descriptors;

public final class DescriptorKinds {
    public static final Object ENUM = kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE;
}
