// Alias: Gson's JsonIOException under its shrunk name. The real class is final, so this extends
// its parent, JsonParseException.
package com.google.gson;

public final class h_2 extends JsonParseException {
    public h_2(String message) { super(message); }
}
