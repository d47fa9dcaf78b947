// Stand-in for a library object that decodes a request
package decode;

public interface DecodeHost {
    void decode(decoding.DecodeRequest request);
}
