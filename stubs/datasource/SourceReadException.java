// Stand-in for a Media3 data source exception
package datasource;

public class SourceReadException extends java.io.IOException {
}
