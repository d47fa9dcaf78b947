// Stand-in for a service-discovery plugin's service info (describe: its fields as a map under a key prefix)
package plugin;

public interface ServiceDescriptor {
    Object describe(String prefix);
}
