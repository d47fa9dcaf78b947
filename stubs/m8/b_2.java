// Stand-in for Flutter's ActivityPluginBinding
package m8;

public interface b_2 {
}
