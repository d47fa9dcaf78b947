// Stand-in for an obfuscated library type (only cast)
package H8;

public class f {
}
