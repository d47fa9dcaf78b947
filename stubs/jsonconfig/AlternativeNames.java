// Stand-in for kotlinx-serialization's JsonNames
package jsonconfig;

public interface AlternativeNames {
    String[] names();
}
