// Stand-in for the background_downloader plugin's TaskStatusUpdate
package app.sync2;

import java.util.Map;

public final class x2_2 {
    public final downloader.Task a;
    public final u2_2 b;
    public final M1_2 c;
    public final String d;
    public final Integer e;
    public final Map<String, String> f_2;
    public final String g;
    public final String h;

    public x2_2(downloader.Task task, u2_2 status, M1_2 exception, String responseBody, Integer responseStatusCode, Map<String, String> responseHeaders, String mimeType, String charSet) {
        this.a = task;
        this.b = status;
        this.c = exception;
        this.d = responseBody;
        this.e = responseStatusCode;
        this.f_2 = responseHeaders;
        this.g = mimeType;
        this.h = charSet;
    }
}
