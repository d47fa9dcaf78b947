// Stand-in for Media3's ParserException
package R2;

import java.io.IOException;

public class G_2 extends IOException {
    public G_2(String message) {
        super(message);
    }
}
