// Stand-in for Flutter's DartMessenger reply handle
package g8;

public class g_2 {
}
