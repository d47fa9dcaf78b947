// Stand-in for a Media3 data source exception
package datasource;

public class SourceFormatException extends java.io.IOException {
}
