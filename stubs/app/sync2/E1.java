// Stand-in for the background_downloader plugin's ResumeData
package app.sync2;

public final class E1 {
    public final downloader.Task a;
    // data (the temp file path)
    public final String b;
    // requiredStartByte
    public final long c;
    // eTag
    public final String d;

    public E1(downloader.Task task, String data, long requiredStartByte, String eTag) {
        this.a = task;
        this.b = data;
        this.c = requiredStartByte;
        this.d = eTag;
    }
}
