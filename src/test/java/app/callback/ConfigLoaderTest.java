/*
 * Checks ConfigLoader.convert on a response body. It must decode by the charset in the content
 * type and fail when the adapter leaves content unread or a second value follows. It must also
 * close the body's source in every case, whether it throws or not.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import http.ResponseContent;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Test;

public class ConfigLoaderTest {
    private static final TypeAdapter<JsonElement> TREE = new Gson().getAdapter(JsonElement.class);

    private BufferedSource source;

    /**
     * Encodes the text in the given charset and keeps the source, so a test can check afterwards
     * that convert closed it.
     */
    private ResponseContent body(String text, String type, Charset charset) {
        byte[] bytes = text.getBytes(charset);
        source = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
        return new ResponseContent(ResponseBody.create(source, MediaType.get(type), bytes.length));
    }

    @Test
    public void fullDocumentConvertsInTheContentTypeCharset() throws IOException {
        // The body is UTF-16LE and says so in its header. é is outside ASCII, so a decoder that
        // ignored the header would not read the same document back.
        ResponseContent body = body("{\"a\":\"\u00e9\"}", "application/json; charset=utf-16le", StandardCharsets.UTF_16LE);
        assertEquals(JsonParser.parseString("{\"a\":\"\u00e9\"}"), new ConfigLoader(new Gson(), TREE).convert(body));
        assertFalse(source.isOpen());
    }

    @Test
    public void contentLeftUnreadThrowsNotFullyConsumed() {
        // This adapter reads only the array's first string, leaving "b" and the closing bracket
        // unread.
        TypeAdapter<String> first = new TypeAdapter<String>() {
            @Override public void write(JsonWriter out, String value) {}

            @Override public String read(JsonReader in) throws IOException {
                in.beginArray();
                return in.nextString();
            }
        };
        ResponseContent body = body("[\"a\",\"b\"]", "application/json", StandardCharsets.UTF_8);
        Exception e = assertThrows(JsonIOException.class, () -> new ConfigLoader(new Gson(), first).convert(body));
        assertEquals("JSON document was not fully consumed.", e.getMessage());
        assertFalse(source.isOpen());
    }

    @Test
    public void trailingValueIsRejectedAsNotStrictJson() {
        // Two top-level objects: convert must reject the text rather than return the first one.
        ResponseContent body = body("{\"a\":1} {\"b\":2}", "application/json", StandardCharsets.UTF_8);
        assertThrows(MalformedJsonException.class, () -> new ConfigLoader(new Gson(), TREE).convert(body));
        assertFalse(source.isOpen());
    }
}
