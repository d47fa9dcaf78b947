// Stand-in for Cronet's request-finished reporting (the listener is told of a failed request)
package app.net.wrappers;

import java.util.Collection;
import org.chromium.net.CronetException;

public final class RequestReporter {
    public static void report(ObjectHolder listener, String url, Collection headers, Object responseInfo, int finishedReason, ImagePlugin metrics, CronetException error) {
    }
}
