// Stand-in for Flutter's MethodChannel.Result
package p8;

public interface o_2 {
}
