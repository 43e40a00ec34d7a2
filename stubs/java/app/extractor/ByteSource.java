// Alias: ExoPlayer's ExtractorInput reading half (readFully with and without allowEndOfInput), as
// the copied mkv varint reader calls it; ExtractorStream hands it on to a real ExtractorInput.
package app.extractor;

public interface ByteSource {
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);
}
