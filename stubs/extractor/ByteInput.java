// Stand-in for Media3's ExtractorInput
package extractor;

/**
 * Only read declares checked exceptions here; Media3's read, skip and peek methods throw
 * IOException.
 */
public interface ByteInput {
    boolean peekBytes(byte[] buffer, int offset, int length, boolean allowEnd);

    boolean advancePeek(int length, boolean allowEnd);

    boolean readBytes(byte[] buffer, int offset, int length, boolean allowEnd);

    long length();

    void skipBytes(int length);

    long getPosition();

    int trySkip(int length);

    long peekPosition();

    int tryPeek(byte[] buffer, int offset, int length);

    void resetPeek();

    void advancePeek(int length);

    void peekBytes(byte[] buffer, int offset, int length);

    int read(byte[] buffer, int offset, int length) throws datasource.SourceReadException, datasource.SourceOpenException, datasource.SourceClosedException, datasource.SourceTimeoutException, datasource.SourceAccessException, datasource.SourceFormatException;

    void readFully(byte[] buffer, int offset, int length);
}
