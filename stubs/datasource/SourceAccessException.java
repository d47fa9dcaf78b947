// Stand-in for a Media3 data source exception
package datasource;

public class SourceAccessException extends java.io.IOException {
}
