// Stand-in for an obfuscated library type (only cast)
package d9;

public class u extends H8.f {
}
