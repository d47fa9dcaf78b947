// Stand-in for a library decode request
package decoding;

public class DecodeRequest {
}
