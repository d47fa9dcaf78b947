// Stand-in for a Media3 data source exception
package datasource;

public class SourceClosedException extends java.io.IOException {
}
