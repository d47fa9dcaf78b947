// Stand-in for a Media3 data source exception
package datasource;

public class SourceOpenException extends java.io.IOException {
}
