// Stand-in for a library type (only cast)
package configs;

public class ConfigSource {
}
