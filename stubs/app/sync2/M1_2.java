// Stand-in for the background_downloader plugin's TaskException
package app.sync2;

public final class M1_2 {
    public final A0_2 a;
    // httpResponseCode
    public final int b;
    // description
    public final String c;

    public M1_2(A0_2 type) {
        this(type, -1, "");
    }

    public M1_2(A0_2 type, int httpResponseCode, String description) {
        this.a = type;
        this.b = httpResponseCode;
        this.c = description;
    }
}
