// Stand-in for a Tink primitive class used as a registry index
package C7;

public final class f {
}
