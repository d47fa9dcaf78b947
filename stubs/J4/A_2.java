// Stand-in for WorkManager's NetworkType
package J4;

public enum A_2 {
    NOT_REQUIRED, CONNECTED
}
