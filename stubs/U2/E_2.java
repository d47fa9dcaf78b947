// Stand-in for Media3's TimestampAdjuster with no offset: 90 kHz ticks to microseconds
package U2;

public class E_2 {
    public long b(long pts90k) {
        return pts90k * 100 / 9;
    }
}
