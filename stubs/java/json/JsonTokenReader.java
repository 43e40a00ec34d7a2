// Alias: Gson's JsonReader under a renamed name; peekToken() is peek() numbered as the shrinker
// numbers JsonToken (ordinal + 1, so 10 is END_DOCUMENT).
package json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class JsonTokenReader extends JsonReader {
    public JsonTokenReader(Reader in) { super(in); }

    public int peekToken() throws IOException { return peek().ordinal() + 1; }
}
