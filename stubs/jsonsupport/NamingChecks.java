// Stand-in for kotlinx-serialization's naming-strategy check (no strategy here)
package jsonsupport;

public final class NamingChecks {
    public static void verify(descriptors.Descriptor descriptor, jsonconfig.JsonSettings json) {
    }
}
