// Stand-in for a FileChannel supplier
package files;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelSupplier {
    FileChannel openChannel() throws IOException;
}
