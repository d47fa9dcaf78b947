// Stand-in for Media3's ExtractorInput
package o3;

import java.io.IOException;

public interface o_2 {
    long getPosition();

    long i();

    void r(byte[] target, int offset, int length) throws IOException;
}
