// Stand-in for Media3's Util (empty array, encoding API levels, channel masks)
package U2;

public final class H_2 {
    public static final byte[] b = new byte[0];

    // API level that introduced an AudioFormat encoding.
    public static int l(int encoding) {
        switch (encoding) {
            case 2:
            case 3:
                return 3;
            case 4:
            case 5:
            case 6:
                return 21;
            case 7:
            case 8:
                return 23;
            case 13:
                return 24;
            case 14:
                return 25;
            case 19:
                return 29;
            case 20:
                return 30;
            default:
                return encoding >= 21 ? 31 : 28;
        }
    }

    // AudioFormat channel mask for a channel count, 0 when there is none.
    public static int m(int channelCount) {
        switch (channelCount) {
            case 1:
                return 4;
            case 2:
                return 12;
            case 3:
                return 28;
            case 4:
                return 204;
            case 5:
                return 220;
            case 6:
                return 252;
            case 7:
                return 1276;
            case 8:
                return 6396;
            default:
                return 0;
        }
    }
}
