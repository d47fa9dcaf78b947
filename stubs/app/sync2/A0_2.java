// Stand-in for the background_downloader plugin's ExceptionType
package app.sync2;

public enum A0_2 {
    general("TaskException");

    // typeString
    public final String y;

    A0_2(String typeString) {
        this.y = typeString;
    }
}
