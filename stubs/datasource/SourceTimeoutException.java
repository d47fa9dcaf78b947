// Stand-in for a Media3 data source exception
package datasource;

public class SourceTimeoutException extends java.io.IOException {
}
